/*
 * Prints a table for each of three smallest widths, with one row per id in VIEWS comparing that
 * view in sdp_example and dp_example. For each width the qualifier is set first, then both layouts
 * are inflated, so both columns see the same configuration. describe builds each cell: it shows
 * the size and top margin when the view has margin layout params, otherwise the top padding, plus
 * the text size for text views.
 */
package com.intuit.sdp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, not a test: inflates sdp_example and dp_example at three smallest widths and prints the
 * sizes of their views side by side, in px at mdpi (= dp). Run with {@code mvn -q test -Dtest=SdpExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class SdpExample {
    private static final int[] VIEWS = {
        R.id.give_us_a_review_landmine_main_layout,
        R.id.give_us_a_review_landmine_text_1,
        R.id.give_us_a_review_landmine_text_2,
        R.id.give_us_a_review_landmine_button,
    };

    @Test
    public void printSizes() {
        for (int width : new int[] {320, 360, 600}) {
            RuntimeEnvironment.setQualifiers("+sw" + width + "dp");
            View sdp = inflate(R.layout.sdp_example);
            View dp = inflate(R.layout.dp_example);
            // The header uses the same column widths of 40 and 36 characters as the rows, so the
            // columns line up.
            System.out.printf("%nsmallest width %ddp%n%-40s%-36s%s%n", width, "view", "sdp_example", "dp_example");
            for (int id : VIEWS) {
                // The first column is the id's entry name, read from the same Resources object.
                System.out.printf("%-40s%-36s%s%n", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                        describe(sdp.findViewById(id)), describe(dp.findViewById(id)));
            }
        }
    }

    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    private static String describe(View view) {
        StringBuilder sizes = new StringBuilder();
        // The root is inflated without a parent and has no layout params, so instanceof is false
        // and it takes the padding branch.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // match_parent and wrap_content are negative constants, so only a fixed width gets a
            // size; the height is printed with it whatever its value.
            if (params.width > 0) {
                sizes.append(params.width).append('x').append(params.height).append(' ');
            }
            sizes.append("margin ").append(params.topMargin);
        } else {
            sizes.append("padding ").append(view.getPaddingTop());
        }
        if (view instanceof TextView) {
            // getTextSize is in px and a float, so it is rounded for the table.
            sizes.append(" text ").append(Math.round(((TextView) view).getTextSize()));
        }
        return sizes.toString();
    }
}
