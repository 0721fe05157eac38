// Stand-in for the host program's project (the host of thermodynamic cycle
// simulation is not to be had): its points, processes and thermocouplers by
// name.
package rg.thopt;

import java.util.Hashtable;
import java.util.Vector;

import rg.corps.Corps;

public class Projet {
	// [name, substance, Double T (K), Double P (bar), Double x, Double H
	// (kJ/kg), Double molar mass without water]
	Hashtable points = new Hashtable();

	// [name, upstream point, downstream point, Double mass flow, energy types]
	Hashtable processes = new Hashtable();

	// thermocouplers by type: [type, Double Tin, Double Tout, Double Q, Double
	// flow, Boolean, Double]
	public Hashtable thermoCouplers = new Hashtable();

	// creates or updates a point; its H comes from its substance
	public void setPoint(String name, String subst, double T, double P,
			double x) {
		Corps corps = (Corps) Corps.createSubstance(subst);
		corps.CalcPropCorps(T, P, x);
		Vector v = new Vector();
		v.addElement(name);
		v.addElement(subst);
		v.addElement(new Double(T));
		v.addElement(new Double(P));
		v.addElement(new Double(x));
		v.addElement(new Double(corps.H));
		v.addElement(new Double(corps.Msec));
		points.put(name, v);
	}

	public void addProcess(String name, String upstream, String downstream,
			double flow) {
		Vector v = new Vector();
		v.addElement(name);
		v.addElement(upstream);
		v.addElement(downstream);
		v.addElement(new Double(flow));
		v.addElement(null);
		processes.put(name, v);
	}

	// args: {"process", "point" or "subst", name}; a substance gives [name,
	// Integer type, Double H, Double M] as its last calculation left them
	public Vector getProperties(String[] args) {
		if (args[0].equals("process"))
			return (Vector) processes.get(args[1]);
		if (args[0].equals("point"))
			return (Vector) points.get(args[1]);
		Corps corps = (Corps) Corps.createSubstance(args[1]);
		Vector v = new Vector();
		v.addElement(corps.nom);
		v.addElement(new Integer(corps.typeSubst));
		v.addElement(new Double(corps.H));
		v.addElement(new Double(corps.M));
		return v;
	}
}
