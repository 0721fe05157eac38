/*
 * Models a cooling coil that condenses part of the water in a wet gas stream. A share sigma of the
 * inlet H2O leaves as liquid on one branch, and the rest stays in the gas on the other.
 * checkConsistency requires exactly two branches, finds the water branch and the gas branch, and
 * loads the main process's flow, state and composition into fields. calculateProcess uses those
 * fields to compute the outlet composition, the condensed flow and the condenser load. It then
 * writes the results to the text fields, the thermocoupler and the three branch vectors.
 */
package cyveVia;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import rg.corps.Corps;
import rg.thopt.ComposantExt;

public class ColdBattery extends ExtDivider {
	/**
	 * Resource bundle that supplies the localized water name under the key eau.
	 */
	private static ResourceBundle resInt_fr = ResourceBundle.getBundle("IntTh",
			Locale.getDefault());

	JLabel JLabel1 = new JLabel();

	JTextField condenserLoad_value = new JTextField();

	JLabel JLabel2 = new JLabel();

	JTextField sigma_value = new JTextField();

	JLabel JLabel3 = new JLabel();

	JTextField Q_value = new JTextField();

	JLabel JLabel4 = new JLabel();

	JTextField Compr_value = new JTextField();

	JLabel JLabel5 = new JLabel();

	JTextField Tout_value = new JTextField();

	double Tamont, Taval, Pamont, Paval, P, Xinlet, Tinlet, Hinlet;

	double wetGasFlow; // wet syngas mass flux at inlet

	String wetGasProcess, H2OProcess, dryGasProcess, dryGasSubstanceName,
			H2OSubstanceName;

	String wetGasPoint, H2OPoint, dryGasPoint;

	Corps dryGasSubstance, H2OSubstance;

	/**
	 * Inlet mole fractions, index-aligned with inletWetGasComp.
	 */
	double[] inletWetGasFractmol;

	String[] inletWetGasComp; // table of substance names of the wet gas
								// (inlet)

	Vector inputWetGasComp;

	Vector dryGasComp;

	/**
	 * fractH2O is the inlet H2O mole fraction, inlet_w and outlet_w are water-to-gas mass ratios,
	 * and Qprime_inlet is the inlet energy flow.
	 */
	double fractH2O, Htot, wetGasM, inlet_w, outlet_w, Qprime_inlet;

	String outletMethanolAbsorName = "";

	/**
	 * sigma is the share of the inlet water that condenses: 0 for none, 1 for all.
	 */
	double sigma, tau;

	public ColdBattery() {

		// Absolute layout with rows 24 pixels apart, from efficiency at 0 down to condenser load
		// at 96.
		JPanel1.setLayout(null);
		JPanel1.setBounds(0, 0, 600, 150);

		// efficiency
		JLabel1.setText("efficiency");
		JPanel1.add(JLabel1);
		JLabel1.setBounds(0, 0, 164, 20);
		JPanel1.add(sigma_value);
		sigma_value.setBounds(164, 0, 100, 20);
		sigma_value.setText("0.5");

		// condenser load
		JLabel2.setText("condenser load");
		JPanel1.add(JLabel2);
		JLabel2.setBounds(0, 96, 164, 20);
		JPanel1.add(condenserLoad_value);
		condenserLoad_value.setBounds(164, 96, 100, 20);
		condenserLoad_value.setText("0.5");
		// Condenser load is computed by calculateProcess, so it is read-only.
		condenserLoad_value.setEditable(false);

		// boiler heat
		JLabel3.setText("boiler heat");
		JLabel3.setBounds(0, 48, 164, 20);
		Q_value.setBounds(164, 48, 100, 20);
		Q_value.setText("0");

		// compression power
		JLabel4.setText("compression power");
		JLabel4.setBounds(0, 72, 164, 20);
		Compr_value.setBounds(164, 72, 100, 20);
		Compr_value.setText("0");

		// H2O temperature
		JLabel5.setText("H2O temperature (\u00B0C)");
		JPanel1.add(JLabel5);
		JLabel5.setBounds(0, 24, 164, 20);
		JPanel1.add(Tout_value);
		Tout_value.setBounds(164, 24, 100, 20);
		Tout_value.setText("0");

		type = getType();
		// The single thermocoupler type must match the name passed to updateThermoCoupler.
		thermoCouplerTypes = new String[1];
		thermoCouplerTypes[0] = "cooler";
	}

	public void init() {
		// The divider structure must be loaded before checkConsistency reads nBranches and
		// nomBranche.
		getDividerStructure();
		checkConsistency();
	}

	public String getType() {
		return "cold battery";
	}

	public String getClassDescription() {
		return "cold battery\none thermocoupler\n\nauthor : A. Dupont  april 2006\n\nRef : CoolingCoils.doc";
	}

	private double getSigma() {
		return Util.lit_d(sigma_value.getText());
	}

	public void calculateProcess() {

		getDividerStructure();

		checkConsistency();
		// Nothing is computed after a failed check; the error was already shown in a dialog.
		if (isBuilt) {

			sigma = getSigma();

			// The entered Celsius value is converted to kelvin, and both outlets leave at this
			// temperature.
			double TH2O = Util.lit_d(Tout_value.getText()) + 273.15; // H2O
																// temperature

			// Output (dry) gas composition
			dryGasComp = inputWetGasComp; // gas composition
			// Removing the condensed water divides each fraction by 1 - sigma*fractH2O. H2O is
			// also rescaled here but is overwritten just after. Example: fractH2O 0.2 and sigma
			// 0.5 give a divisor of 0.9, so 0.8 becomes 0.889.
			for (int i = 0; i < inletWetGasFractmol.length; i++) {
				double x_out = inletWetGasFractmol[i]
						/ (1 - sigma * fractH2O);
				Util.updateMolarComp(dryGasComp, inletWetGasComp[i], x_out);
			}
			// Remaining water over the remaining moles: with the same numbers, 0.1/0.9 = 0.111,
			// and 0.889 + 0.111 = 1.
			double xH2O_out = (1 - sigma) * fractH2O
					/ (1 - sigma * fractH2O);
			Util.updateMolarComp(dryGasComp, "H2O", xH2O_out);

			dryGasSubstance.updateGasComposition(dryGasComp);

			// calculation of the enthalpy of the ouput gas

			double wetSynGasMolFlow = wetGasFlow / wetGasM; // wet
															// gas
															// mol
															// flow
			double H2OMassFlowTotal = wetSynGasMolFlow * fractH2O
					* 18.01528;
			// Condensed mass flow is the molar flow times fractH2O times the molar mass of water,
			// times sigma. Example: flow 10 at molar mass 20 gives 0.5 mol, then 1.80 of water,
			// and 0.90 condensed at sigma 0.5.
			double H2Oflow = H2OMassFlowTotal * sigma;

			// Hsubst is refreshed by getSubstProperties after each evaluation, so this order
			// yields the reference enthalpy at 273.15 K first and then the outlet enthalpy.
			dryGasSubstance.CalcPropCorps(273.15, 1, 1.);
			getSubstProperties(dryGasSubstanceName);
			double h0subst = Hsubst;
			dryGasSubstance.CalcPropCorps(TH2O, 20., 0.);
			getSubstProperties(dryGasSubstanceName);

			outlet_w = xH2O_out * 18.01528 / M_secpoint
					/ (1. - xH2O_out);
			// The outlet energy flow adds a latent part w*L0/(1+w) to the sensible enthalpy above
			// 273.15 K, applied to the gas left after condensation.
			double L0_eau = 2501.593; // latent heat of vaporization of
										// water
			double Qprime_outlet = (Hsubst - h0subst + outlet_w
					* L0_eau / (1. + outlet_w))
					* (wetGasFlow - H2Oflow);

			Corps lH2O = (Corps) Corps.createSubstance(resInt_fr
					.getString("eau")); // water
			// Liquid water at the outlet temperature; its enthalpy times the condensed flow gives
			// Heau.
			lH2O.CalcPropCorps(TH2O, 20., 0.);
			getSubstProperties(resInt_fr.getString("eau"));

			double Heau = Hsubst * H2Oflow;
			// Energy balance: the heat removed is the inlet energy flow minus what leaves as
			// liquid water and as gas.
			double condLoad = Qprime_inlet - Heau - Qprime_outlet;

			// cooling process
			Compr_value.setText(Util.aff_d(0.0, 2));
			Q_value.setText(Util.aff_d(0.0, 2));
			condenserLoad_value.setText(Util.aff_d(condLoad, 2));

			sigma_value.setText(Util.aff_d(sigma, 2));

			updateThermoCoupler("cooler", Tinlet, TH2O, condLoad,
					wetGasFlow, true, 10.);

			// One slot per branch plus the main process: index 0 is water, 1 is gas, 2 is the wet
			// inlet.
			vTransfo = new Vector[nBranches + 1];
			vPoints = new Vector[nBranches + 1];
			setupVector(H2OProcess, H2OPoint, 0, H2Oflow, TH2O,
					Pamont, 1.);
			setupVector(dryGasProcess, dryGasPoint, 1, wetGasFlow
					- H2Oflow, TH2O, Pamont, 0.);
			setupVector(wetGasProcess, wetGasPoint, 2, wetGasFlow,
					Tinlet, Pamont, Xinlet);

			updateDivider(vTransfo, vPoints, Tinlet, Qprime_inlet);
			((ComposantExt) de).updateProcess(setEnergyTypes(
					wetGasProcess, 0, 0, 0));

		}

	}

	/**
	 * isBuilt ends false after any detected error, and each error is reported in a dialog.
	 */
	private void checkConsistency() {

		Vector vBranch[] = new Vector[2];
		String args[] = new String[2];

		isBuilt = true;

		H2OProcess = "";
		dryGasProcess = "";

		// Each branch is classified by the substance at its upstream point: type 1 marks the water
		// branch and type 4 the gas branch.
		if (nBranches == 2) { // the cold battery must have 2 branches
			for (int j = 0; j < nBranches; j++) {
				args[0] = "process";
				args[1] = nomBranche[j];
				vBranch[j] = proj.getProperties(args);
				String amont = (String) vBranch[j].elementAt(1); // branch
																	// starting
																	// point
				getPointProperties(amont);
				getSubstProperties(nomCorps); // substance name
				if (typeSubst == 1) { // the H2O branch has been
										// found
					H2OProcess = nomBranche[j];
					H2OPoint = amont;
				} else {
					if (typeSubst == 4) { // the dry gas branch
											// has been found
						dryGasProcess = nomBranche[j];
						dryGasPoint = amont;
						args = new String[2];
						args[0] = "process";
						args[1] = dryGasProcess;
						Vector vProp = proj.getProperties(args);
						amont = (String) vProp.elementAt(1);
						getPointProperties(amont);
						dryGasSubstance = lecorps;
						dryGasSubstanceName = nomCorps;

					} else {
						String msg = "Error: the outlet substance is not of the right type";
						JOptionPane.showMessageDialog(de, msg);
					}
				}
			}
			// Two branches of the same type leave one name empty, which this check catches.
			if (H2OProcess.equals("")
					|| dryGasProcess.equals("")) {
				String msg = "Error on at least one of the branch substances";
				JOptionPane.showMessageDialog(de, msg);
				isBuilt = false;
			}
		} else {
			String msg = "Error on the number of branches which is "
					+ nBranches + " instead of 2";
			JOptionPane.showMessageDialog(de, msg);
			isBuilt = false;
		}
		// The main process is read even when a branch check failed, so the inlet fields are
		// refreshed either way.
		wetGasProcess = mainProcess;
		args[0] = "process";
		args[1] = wetGasProcess;
		Vector vPropMain = proj.getProperties(args);
		// Element 3 is the mass flow and element 2 the downstream point, whose state is this
		// component's inlet.
		Double f = (Double) vPropMain.elementAt(3); // mass flow
		wetGasFlow = f.doubleValue();
		String aval = (String) vPropMain.elementAt(2); // downstream
														// thermal
														// point
		getPointProperties(aval);
		Vector vComp = lecorps.getGasComposition(); // gas composition
		wetGasPoint = aval;
		Tinlet = Tpoint;
		Hinlet = Hpoint;
		Pamont = Ppoint;
		// Reference enthalpy at 273.15 K, matching the one used for the outlet in
		// calculateProcess.
		lecorps.CalcPropCorps(273.15, Ppoint, 1.); // calculation of
													// h0
		getSubstProperties(nomCorps); // value of h0 from database
		double h0subst = Hsubst;
		lecorps.CalcPropCorps(Tpoint, Ppoint, 1.);
		getSubstProperties(nomCorps);
		inputWetGasComp = lecorps.getGasComposition(); // table
														// of
														// the
														// form
														// [nb
														// substances,
														// table
														// of
														// substance
														// names,
														// table
														// of
														// mol.
														// fractions]
		fractH2O = Util.molarComp(inputWetGasComp, "H2O");
		// Water-to-gas mass ratio: x*18.01528/M_secpoint/(1-x). Example: x 0.2 with M_secpoint 28
		// gives 3.603/28/0.8 = 0.161.
		inlet_w = fractH2O * 18.01528 / M_secpoint
				/ (1. - fractH2O);
		double L0_eau = 2501.593; // latent heat of vaporization of
									// water
		Qprime_inlet = (Hinlet - h0subst + inlet_w * L0_eau
				/ (1. + inlet_w))
				* wetGasFlow;

		wetGasM = Msubst; // molar mass

		// Copies the Double fractions into a primitive array for calculateProcess.
		Integer i = (Integer) inputWetGasComp.elementAt(0);
		int nComp = i.intValue();
		inletWetGasFractmol = new double[nComp];
		inletWetGasComp = (String[]) inputWetGasComp.elementAt(1);
		Double fracMol[] = (Double[]) inputWetGasComp.elementAt(2);
		for (int j = 0; j < nComp; j++) {
			inletWetGasFractmol[j] = fracMol[j].doubleValue();
		}

		// typeSubst still holds the main substance from the last getSubstProperties call.
		if (typeSubst != 4
				|| (!Util.contains(vComp, "H2O"))) {
			String msg = "Error on main process substance,"
					+ "which is not a gas containing H2O";
			JOptionPane.showMessageDialog(de, msg);
			isBuilt = false;
		}
	}

	// Reading parameters in the String following "=" The string ligne_data is
	// taken after the last previous tab
	public void readCompParameters(String ligne_data) {
		double Tout, Q, Compr, condenserLoad;
		String valeur;

		// readout of the data line
		valeur = Util.extr_value(ligne_data, "condenserLoad_value");
		// A missing key leaves the condenser load at zero.
		condenserLoad = 0.;
		if (valeur != null) {
			condenserLoad = Util.lit_d(valeur);
		}
		condenserLoad_value.setText(Util.aff_d(condenserLoad, 3));

		// readout of the H2O temperature value
		Tout = Util.lit_d(Util.extr_value(ligne_data, "Tout_value"));
		Tout_value.setText(Util.aff_d(Tout, 2));

		// readout of the boiler heat value
		Q = Util.lit_d(Util.extr_value(ligne_data, "Q_value"));
		Q_value.setText(Util.aff_d(Q, 2));

		// readout of the compression power value
		Compr = Util.lit_d(Util.extr_value(ligne_data, "Compr_value"));
		Compr_value.setText(Util.aff_d(Compr, 2));

		// readout of the sigma value
		valeur = Util.extr_value(ligne_data, "sigma_value");
		// Without the key, sigma keeps its current value, which is 0.0 before any calculation.
		if (valeur != null) {
			sigma = Util.lit_d(valeur);
		}
		sigma_value.setText(Util.aff_d(sigma, 3));
	}

	// Saving parameters in a list "key=value"
	// The list remains on the same line, and it is followed by a tab
	public String saveCompParameters() {
		// Keys match those read by readCompParameters; each value is saved as its displayed text,
		// followed by a tab.
		String h = "";
		h += "sigma_value=" + sigma_value.getText() + tab;
		h += "condenserLoad_value=" + condenserLoad_value.getText()
				+ tab;
		h += "Tout_value=" + Tout_value.getText() + tab;
		h += "Q_value=" + Q_value.getText() + tab;
		h += "Compr_value=" + Compr_value.getText() + tab;
		return h;
	}

}
