// Plays the host's part: a wet gas process ending at the cold battery, a water
// branch and a dry gas branch, then the component's own calls. The first
// argument, when given, is a saved parameter line read by the component.
import javax.swing.JFrame;

import cyveVia.ColdBattery;
import rg.corps.Corps;
import rg.thopt.ComposantExt;
import rg.thopt.Projet;

public class ColdBatteryExample {
	public static void main(String[] args) {
		new Corps("wet gas", 4, new String[] { "N2", "H2O" }, new double[] {
				0.8, 0.2 });
		new Corps("dry gas", 4, new String[] { "N2" }, new double[] { 1. });
		new Corps("water", 1, new String[] { "H2O" }, new double[] { 1. });
		Projet proj = new Projet();
		proj.setPoint("gas in", "wet gas", 353.15, 1., 1.);
		proj.setPoint("inlet", "wet gas", 353.15, 1., 1.);
		proj.setPoint("condensate", "water", 303.15, 1., 0.);
		proj.setPoint("dry gas", "dry gas", 303.15, 1., 1.);
		proj.setPoint("condensate out", "water", 303.15, 1., 0.);
		proj.setPoint("dry gas out", "dry gas", 303.15, 1., 1.);
		proj.addProcess("wet gas", "gas in", "inlet", 1.);
		proj.addProcess("water", "condensate", "condensate out", 0.);
		proj.addProcess("dry gas", "dry gas", "dry gas out", 0.);

		ColdBattery battery = new ColdBattery();
		ComposantExt window = new ComposantExt(proj, battery, "wet gas",
				new String[] { "water", "dry gas" });
		if (args.length > 0)
			battery.readCompParameters(args[0]);
		battery.init();
		battery.calculateProcess();
		System.out.println(battery.saveCompParameters());
		String[] names = { "inlet", "condensate", "dry gas" };
		for (int i = 0; i < names.length; i++)
			System.out.println(proj.getProperties(new String[] { "point",
					names[i] }));
		names = new String[] { "wet gas", "water", "dry gas" };
		for (int i = 0; i < names.length; i++)
			System.out.println(proj.getProperties(new String[] { "process",
					names[i] }));
		System.out.println(proj.thermoCouplers.get("cooler"));
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setVisible(true);
	}
}
