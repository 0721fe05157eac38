// Stand-in for the host program's substances (the host of thermodynamic cycle
// simulation is not to be had): ideal gas mixtures with a constant cp per
// species, and liquid water with its latent heat. Enthalpies in kJ/kg from 0
// at 273.15 K.
package rg.corps;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class Corps {
	private static Hashtable substances = new Hashtable();

	static final String[] species = { "H2O", "N2", "O2", "CO2", "CO", "H2",
			"CH4" };

	static final double[] cp = { 1.86, 1.04, 0.918, 0.846, 1.04, 14.3, 2.22 };

	static final double[] molarMass = { 18.01528, 28.0134, 31.9988, 44.0095,
			28.0101, 2.01588, 16.04246 };

	public String nom;

	// 1 water, 4 gas
	public int typeSubst;

	// after the last CalcPropCorps: enthalpy, molar mass, molar mass without
	// water
	public double H, M, Msec;

	Vector comp;

	// a substance of the host, found afterwards by its name, of the given mole
	// fractions
	public Corps(String nom, int typeSubst, String[] names, double[] x) {
		this.nom = nom;
		this.typeSubst = typeSubst;
		Double[] fractions = new Double[x.length];
		for (int i = 0; i < x.length; i++)
			fractions[i] = new Double(x[i]);
		comp = new Vector();
		comp.addElement(new Integer(x.length));
		comp.addElement(names);
		comp.addElement(fractions);
		substances.put(nom, this);
	}

	public static Object createSubstance(String nom) {
		return substances.get(nom);
	}

	public void CalcPropCorps(double T, double P, double x) {
		if (typeSubst == 1) {
			M = Msec = molarMass[0];
			H = 4.18 * (T - 273.15) + x * 2501.593;
			return;
		}
		String[] names = (String[]) comp.elementAt(1);
		Double[] fractions = (Double[]) comp.elementAt(2);
		double mass = 0, heat = 0, water = 0;
		for (int i = 0; i < names.length; i++) {
			int k = Arrays.asList(species).indexOf(names[i]);
			double m = fractions[i].doubleValue() * molarMass[k];
			mass += m;
			heat += m * cp[k];
			if (k == 0)
				water = fractions[i].doubleValue();
		}
		M = mass;
		Msec = (mass - water * molarMass[0]) / (1 - water);
		H = heat / mass * (T - 273.15);
	}

	// a copy: the caller may change it
	public Vector getGasComposition() {
		Vector v = new Vector();
		v.addElement(comp.elementAt(0));
		v.addElement(((String[]) comp.elementAt(1)).clone());
		v.addElement(((Double[]) comp.elementAt(2)).clone());
		return v;
	}

	public void updateGasComposition(Vector comp) {
		this.comp = comp;
	}
}
