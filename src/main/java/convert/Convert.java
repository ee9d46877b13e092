/*
 * Turns a value in farads into display text with a unit prefix, and maps a unit spinner position
 * to the factor that brings an entered number to farads. konvetOm keeps one DecimalFormat per
 * instance and applies the given pattern on every call, so no earlier pattern carries over.
 */
package convert;

import android.content.Context;

import java.text.DecimalFormat;

public class Convert {
    private final String TAG = "Convert";
    private Context context;
    private DecimalFormat decimalFormat;

    /**
     * Patterns callers may pass to konvetOm, giving two, one and three fraction digits.
     */
    public final static String PATTERN = "##0.00";
    public final static String PATTERN_U = "##0.0";
    public final static String PATTERN_W = "##0.000";

    //конструктор
    public Convert() {
        decimalFormat = new DecimalFormat();
        // Keeps the decimal separator even when a pattern allows no fraction digits.
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
    }
    //конструктор
    public Convert(Context context) {
        this.context = context;
        decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
    }

    /**
     * Branches run top down and the first match picks the prefix: values from 1e3 up are scaled
     * down, smaller ones are tested by upper bound, and zero or negative values land in the pF
     * branch. Example: 4.7e-6 fails the 1e-10 and 1e-7 tests, passes 0.001, and with PATTERN
     * prints as 4.70 μF.
     */
    public String konvetOm(double value, String patternKonvet){
        String st_value;
        decimalFormat.applyPattern(patternKonvet);

        if (value >= 1e9)
        {
            st_value = decimalFormat.format(value/1e9) + " GF";
            return st_value;
        }
        else     if (value >= 1e6)
        {
            st_value = decimalFormat.format(value/1e6) + " MF";
            return st_value;
        }
        else     if (value >= 1e3)
        {

            st_value = decimalFormat.format(value/1e3) + " KF";
            return st_value;
        }
        else     if (value <= 1e-10f)        // 100 pF
        {
            st_value = decimalFormat.format(value*1e12f) + " pF";
            return st_value;
        }
        else     if (value <= 1e-7f)    // 100 nF
        {
            st_value = decimalFormat.format(value*1e9) + " nF";
            return st_value;
        }
        else     if (value <= 0.001)
        {
            st_value = decimalFormat.format(value*1e6) + " "+"\u03BC"+"F";
            return st_value;
        }
        else     if (value <= 0.1)
        {
            st_value = decimalFormat.format(value*1e3) + " mF";
            return st_value;
        }
        else     if (value < 1e3)
        {
            st_value = decimalFormat.format(value) + " F";
            return st_value;
        }
        // Reached only for NaN.
        return "0 Om";
    }

    /**
     * Position 0 gives farads, 1 micro, 2 nano and 3 pico; any other position returns 0.
     */
    public float setKoef(int statusSpinner){
        float koef = 0.0f;
        switch (statusSpinner)
        {
            case 0:
                //Фарад
                koef = 1.0f;
                break;
            case 1:
                //микро
                koef = 1e-6f;
                break;
            case 2:
                //нано
                koef = 1e-9f;
                break;
            case 3:
                //пико
                koef = 1e-12f;
                break;
        }
        return koef;
    }


}
