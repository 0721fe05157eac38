package cyveVia;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;

import rg.corps.Corps;
import rg.thopt.ComposantExt;
import rg.thopt.Projet;

// Base class of the external dividers: the component's panel, the divider's
// structure and the properties read from the host's project, and what the
// component hands back to the host
public class ExtDivider {
	public JPanel JPanel1 = new JPanel();

	public String type;

	public String[] thermoCouplerTypes;

	public String tab = "\t";

	public boolean isBuilt;

	// the host's project and its window for this divider
	public Projet proj;

	public Component de;

	// divider structure
	public String mainProcess;

	public int nBranches;

	public String[] nomBranche;

	// one slot per process: [process, Double flow] and [point, Double T,
	// Double P, Double x]
	public Vector[] vTransfo, vPoints;

	// properties of the last point read (T in K, P in bar, H in kJ/kg, molar
	// mass of the dry gas)
	public Corps lecorps;

	public String nomCorps;

	public double Tpoint, Ppoint, Hpoint, M_secpoint;

	// properties of the last substance read
	public int typeSubst;

	public double Hsubst, Msubst;

	public void getDividerStructure() {
		ComposantExt divider = (ComposantExt) de;
		mainProcess = divider.mainProcess;
		nomBranche = divider.branches;
		nBranches = nomBranche.length;
	}

	public void getPointProperties(String name) {
		Vector v = proj.getProperties(new String[] { "point", name });
		nomCorps = (String) v.elementAt(1);
		lecorps = (Corps) Corps.createSubstance(nomCorps);
		Tpoint = ((Double) v.elementAt(2)).doubleValue();
		Ppoint = ((Double) v.elementAt(3)).doubleValue();
		Hpoint = ((Double) v.elementAt(5)).doubleValue();
		M_secpoint = ((Double) v.elementAt(6)).doubleValue();
	}

	public void getSubstProperties(String name) {
		Vector v = proj.getProperties(new String[] { "subst", name });
		typeSubst = ((Integer) v.elementAt(1)).intValue();
		Hsubst = ((Double) v.elementAt(2)).doubleValue();
		Msubst = ((Double) v.elementAt(3)).doubleValue();
	}

	public void updateThermoCoupler(String type, double Tin, double Tout,
			double Q, double flow, boolean calculate, double dTmin) {
		Vector v = new Vector();
		v.addElement(type);
		v.addElement(new Double(Tin));
		v.addElement(new Double(Tout));
		v.addElement(new Double(Q));
		v.addElement(new Double(flow));
		v.addElement(new Boolean(calculate));
		v.addElement(new Double(dTmin));
		((ComposantExt) de).updateThermoCoupler(v);
	}

	public void setupVector(String process, String point, int index,
			double flow, double T, double P, double x) {
		vTransfo[index] = new Vector();
		vTransfo[index].addElement(process);
		vTransfo[index].addElement(new Double(flow));
		vPoints[index] = new Vector();
		vPoints[index].addElement(point);
		vPoints[index].addElement(new Double(T));
		vPoints[index].addElement(new Double(P));
		vPoints[index].addElement(new Double(x));
	}

	public void updateDivider(Vector[] vTransfo, Vector[] vPoints, double T,
			double H) {
		((ComposantExt) de).updateDivider(vTransfo, vPoints, T, H);
	}

	// energy types of the process: [process, Double useful, Double purchased,
	// Double other]
	public Vector setEnergyTypes(String process, double useful,
			double purchased, double other) {
		Vector v = new Vector();
		v.addElement(process);
		v.addElement(new Double(useful));
		v.addElement(new Double(purchased));
		v.addElement(new Double(other));
		return v;
	}
}
