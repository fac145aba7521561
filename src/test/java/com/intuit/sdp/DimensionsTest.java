/*
 * Checks under Robolectric that the generated dimensions scale with the smallest-width qualifier
 * and that every id in R names the resource it stands for. Each test reads sizes through the
 * application's Resources after RuntimeEnvironment.setQualifiers, whose leading "+" adds the
 * qualifier to the current configuration.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DimensionsTest {
    private static float dimen(int id) {
        // Returns the size in px; the assertions treat it as equal to dp.
        return RuntimeEnvironment.getApplication().getResources().getDimension(id);
    }

    @Test
    public void growsWithTheSmallestWidth() {
        // With no qualifier the value comes from values/, so 100; at sw360dp it is 100 * 360 / 300
        // = 120, and at sw600dp it is 100 * 600 / 300 = 200.
        assertEquals(100f, dimen(R.dimen._100sdp), 0.001f);
        RuntimeEnvironment.setQualifiers("+sw360dp");
        assertEquals(120f, dimen(R.dimen._100sdp), 0.001f);
        RuntimeEnvironment.setQualifiers("+sw600dp");
        assertEquals(200f, dimen(R.dimen._100sdp), 0.001f);
    }

    @Test
    public void aWidthBetweenTwoFoldersTakesTheLowerOne() {
        // No sw375dp folder is written, so the largest one not above 375, sw360dp, gives 100 * 360
        // / 300 = 120.
        RuntimeEnvironment.setQualifiers("+sw375dp");
        assertEquals(120f, dimen(R.dimen._100sdp), 0.001f);
    }

    @Test
    public void minusDimensionsAreNegative() {
        RuntimeEnvironment.setQualifiers("+sw600dp");
        // The minus prefix turns the size into -10, and -10 * 600 / 300 = -20.
        assertEquals(-20f, dimen(R.dimen._minus10sdp), 0.001f);
    }

    @Test
    public void everyIdInRNamesItsOwnResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The fields are static, so getInt takes null; the assertion holds only when
                // public.xml has pinned each name to R's id.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
            }
        }
    }
}
