/*
 * Robolectric tests of the screen that totals capacitors. Each ListView row holds a name, a value
 * field, a unit spinner and a delete button, and the resistor view holds the total label. The
 * helpers open the screen through a real StartActivity tap, read private fields of the resistor
 * view by reflection, and idle the main looper after each edit so that posted work runs before the
 * assertions. Cell 0 opens type 2 with parallel totals, and cell 1 opens type 0 with series
 * totals.
 */
package ua.evraren.alex1001000.capacitorconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import dortetro.Bean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens MainActivity from a tap on a StartActivity grid cell. */
    private static MainActivity open(int cell) {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                StartActivityTest.tap(start, cell)).setup().get();
        // Idling runs anything posted during setup, so the rows and the label are in place before
        // callers look at them.
        ShadowLooper.idleMainLooper();
        return main;
    }

    static ListView list(MainActivity main) {
        return main.findViewById(R.id.listview);
    }

    static String label(MainActivity main) {
        // The total is read from the resistor view's st_bf field through toString, not from a
        // TextView.
        return ReflectionHelpers.getField(main.findViewById(R.id.resistor), "st_bf").toString();
    }

    private static EditText field(MainActivity main, int row) {
        // getChildAt counts laid-out children, so the row must already be on screen; that holds
        // for the two or three rows these tests use.
        return list(main).getChildAt(row).findViewById(R.id.textView2);
    }

    private static Spinner unit(MainActivity main, int row) {
        return list(main).getChildAt(row).findViewById(R.id.spinner);
    }

    private static void type(MainActivity main, int row, String value) {
        field(main, row).setText(value);
        // Idling lets any update posted by the edit run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static int mivaroType(MainActivity main) {
        return ReflectionHelpers.getField(main.findViewById(R.id.resistor), "type");
    }

    @Test
    public void opensInPickedMode() {
        assertEquals(0, mivaroType(open(1)));
        MainActivity main = open(0);
        assertEquals(2, mivaroType(main));
        View resistor = main.findViewById(R.id.resistor);
        // Exact measure specs check that the view takes exactly the size it is given.
        resistor.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        assertEquals(300, resistor.getMeasuredWidth());
        assertEquals(200, resistor.getMeasuredHeight());
        assertEquals(2, list(main).getChildCount());
        for (int row = 0; row < 2; row++) {
            TextView name = list(main).getChildAt(row).findViewById(R.id.textView1);
            assertEquals("C" + (row + 1) + "=", name.getText().toString());
            assertEquals("1.0", field(main, row).getText().toString());
            // Each default row is 1.0 at position 1, μF, which matches setKoef(1) = 1e-6.
            assertEquals(1, unit(main, row).getSelectedItemPosition());
            assertEquals("μF", unit(main, row).getSelectedItem().toString());
        }
    }

    @Test
    public void totalFollowsValuesAndUnits() {
        MainActivity parallel = open(0);
        // Parallel: 1 μF + 1 μF = 2 μF.
        assertEquals("ΣC= 2.00 μF", label(parallel));
        type(parallel, 0, "3");
        assertEquals("ΣC= 4.00 μF", label(parallel));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivity");
        // The same total is also logged under the tag "MainActivity" without the ΣC prefix.
        assertEquals("4.00 μF", logs.get(logs.size() - 1).msg);
        unit(parallel, 1).setSelection(2);
        ShadowLooper.idleMainLooper();
        // Position 2 is nF: 3 μF + 1 nF = 3.001 μF, which prints as 3.00 μF.
        assertEquals("ΣC= 3.00 μF", label(parallel));
        unit(parallel, 1).setSelection(0);
        ShadowLooper.idleMainLooper();
        // Position 0 is F: 1 F + 3 μF = 1.000003 F, which prints as 1.00 F.
        assertEquals("ΣC= 1.00 F", label(parallel));
        type(parallel, 0, ".");
        // A lone "." does not parse, and the total stays as it was.
        assertEquals("ΣC= 1.00 F", label(parallel));
        type(parallel, 0, "");
        unit(parallel, 0).setSelection(0);
        ShadowLooper.idleMainLooper();
        // The emptied field keeps its last parsed value 3; with its unit switched to F, the total
        // is 3 F + 1 F = 4 F.
        assertEquals("ΣC= 4.00 F", label(parallel));
        type(parallel, 1, "0");
        // In parallel mode a row set to 0 is expected to bring the total to 0, printed in pF.
        assertEquals("ΣC= 0.00 pF", label(parallel));

        MainActivity series = open(1);
        // Series: 1·1/(1+1) = 0.5 μF.
        assertEquals("ΣC= 0.50 μF", label(series));
        type(series, 1, "3");
        // 1·3/(1+3) = 0.75 μF.
        assertEquals("ΣC= 0.75 μF", label(series));
        type(series, 0, "0");
        // In series mode the zero row is expected to drop out, which leaves the other row's 3 μF.
        assertEquals("ΣC= 3.00 μF", label(series));
    }

    @Test
    public void zeroValueTurnsFieldRed() {
        MainActivity main = open(0);
        // The starting colour is recorded so the test can check that the field returns to it,
        // rather than to a fixed colour.
        int first = field(main, 0).getCurrentTextColor();
        assertNotEquals(Color.RED, first);
        type(main, 0, "0");
        assertEquals(Color.RED, field(main, 0).getCurrentTextColor());
        type(main, 0, "5");
        assertEquals(first, field(main, 0).getCurrentTextColor());
    }

    @Test
    public void fabAddsRow() {
        MainActivity main = open(0);
        main.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, list(main).getCount());
        TextView name = list(main).getChildAt(2).findViewById(R.id.textView1);
        assertEquals("C3=", name.getText().toString());
        assertEquals("1.0", field(main, 2).getText().toString());
    }

    @Test
    public void rowButtonDeletesItsRow() {
        MainActivity main = open(0);
        type(main, 1, "7");
        // Deleting row 0 must remove that row's data and not just the last view: the remaining row
        // holds 7.0 in both its Bean item and its redrawn field.
        list(main).getChildAt(0).findViewById(R.id.imageButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(main).getCount());
        assertEquals(7.0, ((Bean) list(main).getItemAtPosition(0)).getVal1(), 0);
        assertEquals("7.0", field(main, 0).getText().toString());
    }
}
