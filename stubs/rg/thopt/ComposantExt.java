// Stand-in for the host program's window of an external divider (the host of
// thermodynamic cycle simulation is not to be had): it shows the component's
// panel, gives it the divider's structure and writes back into the project
// what the component hands it.
package rg.thopt;

import java.util.Vector;

import javax.swing.JFrame;

import cyveVia.ExtDivider;

public class ComposantExt extends JFrame {
	Projet proj;

	public String mainProcess;

	public String[] branches;

	// inlet temperature and enthalpy flow handed by the component
	public double T, H;

	public ComposantExt(Projet proj, ExtDivider comp, String mainProcess,
			String[] branches) {
		super(comp.type);
		this.proj = proj;
		this.mainProcess = mainProcess;
		this.branches = branches;
		comp.proj = proj;
		comp.de = this;
		getContentPane().add(comp.JPanel1);
		setSize(620, 190);
	}

	// process flows, and points' T, P, x (H recomputed)
	public void updateDivider(Vector[] vTransfo, Vector[] vPoints, double T,
			double H) {
		for (int i = 0; i < vTransfo.length; i++) {
			Vector process = proj.getProperties(new String[] { "process",
					(String) vTransfo[i].elementAt(0) });
			process.setElementAt(vTransfo[i].elementAt(1), 3);
			String point = (String) vPoints[i].elementAt(0);
			Vector old = proj.getProperties(new String[] { "point", point });
			proj.setPoint(point, (String) old.elementAt(1),
					((Double) vPoints[i].elementAt(1)).doubleValue(),
					((Double) vPoints[i].elementAt(2)).doubleValue(),
					((Double) vPoints[i].elementAt(3)).doubleValue());
		}
		this.T = T;
		this.H = H;
	}

	public void updateThermoCoupler(Vector v) {
		proj.thermoCouplers.put(v.elementAt(0), v);
	}

	// energy types of a process: [process, Double useful, Double purchased,
	// Double other]
	public void updateProcess(Vector v) {
		proj.getProperties(new String[] { "process", (String) v.elementAt(0) })
				.setElementAt(v, 4);
	}
}
