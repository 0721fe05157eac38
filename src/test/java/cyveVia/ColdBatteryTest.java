package cyveVia;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import rg.corps.Corps;
import rg.thopt.ComposantExt;
import rg.thopt.Projet;

public class ColdBatteryTest {
	static Projet proj;

	// a wet gas process (2 kg/s at 60 °C) ending at the divider, and the
	// branches, each starting at a point of its substance
	static ColdBattery build(String[] names, double[] x, String[] branches) {
		new Corps("wet", 4, names, x);
		new Corps("dry", 4, names, x);
		new Corps("water", 1, new String[] { "H2O" }, new double[] { 1. });
		new Corps("oil", 2, new String[] { "CH4" }, new double[] { 1. });
		proj = new Projet();
		proj.setPoint("in", "wet", 333.15, 1., 1.);
		proj.addProcess("wet", "in", "in", 2.);
		String[] subst = { "water", "dry", "oil" };
		for (int i = 0; i < subst.length; i++) {
			proj.setPoint(subst[i], subst[i], 293.15, 1., 0.);
			proj.addProcess(subst[i], subst[i], subst[i], 0.);
		}
		ColdBattery c = new ColdBattery();
		new ComposantExt(proj, c, "wet", branches);
		return c;
	}

	static double flow(String process) {
		Vector v = proj.getProperties(new String[] { "process", process });
		return ((Double) v.elementAt(3)).doubleValue();
	}

	@Test
	public void calculationRemovesTheShareOfWater() {
		ColdBattery c = build(new String[] { "N2", "CO2", "H2O" },
				new double[] { 0.5, 0.2, 0.3 }, new String[] { "water", "dry" });
		c.sigma_value.setText("0.4");
		c.Tout_value.setText("20");
		c.init();
		c.calculateProcess();
		// worked by hand: sensible heat of each species and latent heat of the
		// vapour, in minus dry gas and condensate out
		assertEquals("467.18", c.condenserLoad_value.getText());
		Vector cooler = (Vector) proj.thermoCouplers.get("cooler");
		assertEquals(467.1826, ((Double) cooler.elementAt(3)).doubleValue(),
				1e-4);
		Vector dry = ((Corps) Corps.createSubstance("dry")).getGasComposition();
		assertEquals(0.18 / 0.88, Util.molarComp(dry, "H2O"), 1e-12);
		assertEquals(0.5 / 0.88, Util.molarComp(dry, "N2"), 1e-12);
		assertEquals(0.15324988, flow("water"), 1e-8);
	}

	@Test
	public void savedParametersAreReadBack() {
		ColdBattery c1 = new ColdBattery(), c2 = new ColdBattery();
		c1.readCompParameters("sigma_value=0.7\tcondenserLoad_value=12.5\t"
				+ "Tout_value=25\tQ_value=0\tCompr_value=0\t");
		String line = c1.saveCompParameters();
		c2.readCompParameters(line);
		assertEquals(line, c2.saveCompParameters());
		// an older line has neither the efficiency nor the condenser load
		c2.readCompParameters("Tout_value=10\tQ_value=0\tCompr_value=0\t");
		assertEquals("0.0", c2.condenserLoad_value.getText());
		assertEquals("0.7", c2.sigma_value.getText());
	}
}
