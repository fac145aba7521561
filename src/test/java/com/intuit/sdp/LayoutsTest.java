/*
 * Inflates the sdp and dp example layouts and compares the button's layout width at the default
 * configuration and at sw600dp. Each inflation also checks the ids and types of the four views, so
 * a layout missing any of them fails before any width is compared.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Inflates the layout, checks that its four views are there, and returns the button's width in px. */
    private static int buttonWidth(int layout) {
        // The layout is inflated with no parent; the button still gets layout params from its own
        // parent inside the layout.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        assertEquals(R.id.give_us_a_review_landmine_main_layout, root.getId());
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_text_1) instanceof TextView);
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_text_2) instanceof TextView);
        View button = root.findViewById(R.id.give_us_a_review_landmine_button);
        assertTrue(button instanceof Button);
        // The layout params hold the width in px, as the layout XML resolves it for the current
        // configuration.
        return button.getLayoutParams().width;
    }

    @Test
    public void sdpExampleGrowsWithTheScreen() {
        assertEquals(120, buttonWidth(R.layout.sdp_example));
        RuntimeEnvironment.setQualifiers("+sw600dp");
        // The width doubles from 120 to 240, matching the scale factor 600 / 300 at sw600dp.
        assertEquals(240, buttonWidth(R.layout.sdp_example));
    }

    @Test
    public void dpExampleKeepsItsSize() {
        assertEquals(120, buttonWidth(R.layout.dp_example));
        RuntimeEnvironment.setQualifiers("+sw600dp");
        // The dp layout gives the same 120 at both widths because plain dp values do not depend on
        // the smallest width.
        assertEquals(120, buttonWidth(R.layout.dp_example));
    }
}
