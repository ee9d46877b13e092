/*
 * Holds the state of one capacitor row: the entered value, the index of its unit spinner, a label
 * prefix and a connection flag. It implements Serializable, so it can pass through Java
 * serialization.
 */
package dortetro;

import java.io.Serializable;

public class Bean implements Serializable {
	/**
	 * Fixed so that the serialized form stays compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = -5435670920302756945L;
	private double val1;
	private int statusSpinner;
	private String R;
	
	private boolean statusConnect;
	
	//конструктор
	public Bean() {
		// A new row starts with value 1 and unit index 1.
		this.val1 = 1;
		this.statusSpinner = 1;
		this.R = "C= ";
		this.statusConnect = false;
	}

	public double getVal1() {
		return val1;
	}

	public void setVal1(double val1) {
		this.val1 = val1;
	}

	public void setR(String r) {
		R = r;
	}
	
	public String getR() {
		return R;
	}

	public int getStatusSpinner() {
		return statusSpinner;
	}

	public void setStatusSpinner(int statusSpinner) {
		this.statusSpinner = statusSpinner;
	}

	public void setStatusConnect(boolean statusConnect) {
		this.statusConnect = statusConnect;
	}
	
	public boolean getStatusConnect() {
		return statusConnect;
	}
}
