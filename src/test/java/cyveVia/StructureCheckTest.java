/*
 * Checks that ColdBattery.init rejects a wrong divider structure and that calculateProcess then
 * changes nothing. A daemon thread records and closes each message dialog, and check compares the
 * recorded messages, in order, with the expected ones.
 */
package cyveVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class StructureCheckTest {
	/**
	 * Shared by the polling thread and the tests; Vector's methods are synchronized.
	 */
	static Vector messages = new Vector();

	// reads and closes each message dialog the component shows
	@BeforeClass
	public static void closeDialogs() {
		Thread t = new Thread() {
			public void run() {
				while (true) {
					Window[] w = Window.getWindows();
					for (int i = 0; i < w.length; i++) {
						if (w[i] instanceof JDialog && w[i].isShowing()) {
							// The text is read before dispose closes the dialog.
							messages.addElement(((JOptionPane) ((JDialog) w[i])
									.getContentPane().getComponent(0)).getMessage());
							w[i].dispose();
						}
					}
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// Daemon, so the endless loop does not keep the JVM running.
		t.setDaemon(true);
		t.start();
	}

	static void check(String[] names, double[] x, String[] branches,
			String[] expected) {
		ColdBattery c = ColdBatteryTest.build(names, x, branches);
		// Cleared so that only this init's messages are compared.
		messages.clear();
		c.init();
		assertEquals(Arrays.asList(expected), messages);
		assertFalse(c.isBuilt);
		c.calculateProcess();
		// The water flow is still the 0 that build gave it, and no cooler thermocoupler exists.
		assertEquals(0., ColdBatteryTest.flow("water"), 0.);
		assertNull(ColdBatteryTest.proj.thermoCouplers.get("cooler"));
		assertEquals("0.5", c.condenserLoad_value.getText());
	}

	static final String[] WET = { "N2", "H2O" };

	static final double[] X = { 0.8, 0.2 };

	@Test
	public void oneBranch() {
		check(WET, X, new String[] { "water" }, new String[] { "Error on the "
				+ "number of branches which is 1 instead of 2" });
	}

	@Test
	public void branchNeitherWaterNorGas() {
		check(WET, X, new String[] { "water", "oil" }, new String[] {
				"Error: the outlet substance is not of the right type",
				"Error on at least one of the branch substances" });
	}

	@Test
	public void mainGasWithoutWater() {
		// X pairs with N2 and CO2 here, so the main gas holds no H2O.
		check(new String[] { "N2", "CO2" }, X, new String[] { "water", "dry" },
				new String[] { "Error on main process substance,"
						+ "which is not a gas containing H2O" });
	}
}
