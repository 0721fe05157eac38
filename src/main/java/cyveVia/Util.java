package cyveVia;

import java.util.Vector;

// Reading and writing of numbers and parameter lines, and handling of gas
// compositions of the form [Integer n, String[] names, Double[] mole fractions]
public class Util {

	// reads a double written by aff_d
	public static double lit_d(String s) {
		return Double.valueOf(s.trim()).doubleValue();
	}

	// writes d rounded to the given number of decimals
	public static String aff_d(double d, int decimals) {
		double f = Math.pow(10., decimals);
		return String.valueOf(Math.round(d * f) / f);
	}

	// value following "key=" in a line of "key=value" each followed by a tab,
	// or null when the key is absent
	public static String extr_value(String line, String key) {
		String s = "\t" + line;
		int i = s.indexOf("\t" + key + "=");
		if (i < 0)
			return null;
		i += key.length() + 2;
		int j = s.indexOf('\t', i);
		return j < 0 ? s.substring(i) : s.substring(i, j);
	}

	// index of the substance name in the composition, or -1
	private static int index(Vector comp, String name) {
		String[] names = (String[]) comp.elementAt(1);
		int n = ((Integer) comp.elementAt(0)).intValue();
		for (int i = 0; i < n; i++) {
			if (names[i].equals(name))
				return i;
		}
		return -1;
	}

	public static boolean contains(Vector comp, String name) {
		return index(comp, name) >= 0;
	}

	// mole fraction of the substance, 0 when it is absent
	public static double molarComp(Vector comp, String name) {
		int i = index(comp, name);
		return i < 0 ? 0. : ((Double[]) comp.elementAt(2))[i].doubleValue();
	}

	// sets the mole fraction of a substance of the composition, in place
	public static void updateMolarComp(Vector comp, String name, double x) {
		((Double[]) comp.elementAt(2))[index(comp, name)] = new Double(x);
	}
}
