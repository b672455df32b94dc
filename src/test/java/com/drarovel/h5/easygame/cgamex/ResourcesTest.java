/*
 * Checks every generated resource field against the runtime Resources. Each field's type and entry
 * name must match, and hasValue must find real content behind it. The layout branch of hasValue
 * inflates each layout and gathers its view ids into idsInLayouts through collectIds. The id
 * branch then reads that set, so R.layout must be visited before R.id within the same test. A
 * second test checks that the sized dimens under two prefixes strictly shrink in name order.
 */
package com.drarovel.h5.easygame.cgamex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();
    private final LayoutInflater inflater = LayoutInflater.from(context);
    private final Set<Integer> idsInLayouts = new HashSet<>();

    @Test
    public void everyFieldNamesAResourceOfItsTypeAndNameWithAValue() throws Exception {
        for (Class<?> type : new Class<?>[] {R.string.class, R.color.class, R.dimen.class,
                R.drawable.class, R.style.class, R.raw.class, R.layout.class, R.id.class}) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may contain dots, which the field name spells as underscores; an
                // entry a.b has the field a_b.
                assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                assertTrue(where, hasValue(type.getSimpleName(), field.getName(), id));
            }
        }
    }

    @Test
    public void dimensFollowTheOrderOfTheirNames() throws Exception {
        for (String prefix : new String[] {"eg_common_", "cgx_common_"}) {
            // Starting at Float.MAX_VALUE lets the first size, larger, pass; each later size must
            // be strictly smaller than the one before it.
            float previous = Float.MAX_VALUE;
            for (String size : new String[] {"larger", "large", "medium", "small", "little"}) {
                float value = res.getDimension(R.dimen.class.getField(prefix + size).getInt(null));
                assertTrue(prefix + size, value < previous);
                previous = value;
            }
        }
    }

    private boolean hasValue(String type, String name, int id) throws Exception {
        switch (type) {
            case "string":
                return !res.getString(id).isEmpty();
            case "color":
                // A zero color counts as missing, so only names ending in transparent may resolve
                // to zero.
                return res.getColor(id, null) != 0 || name.endsWith("transparent");
            case "dimen":
                return res.getDimension(id) > 0;
            case "drawable":
                return res.getDrawable(id, null) != null;
            case "style":
                // Styles whose names end in Dialog must set windowIsFloating to true, and all
                // others must leave it false, which is the default when unset.
                return context.obtainStyledAttributes(id, new int[] {android.R.attr.windowIsFloating})
                        .getBoolean(0, false) == name.endsWith("Dialog");
            case "layout":
                collectIds(inflater.inflate(id, null));
                return true;
            case "id": // after every layout has been inflated
                return idsInLayouts.contains(id);
            // Only R.raw reaches this branch; its file must contain at least one byte.
            default:
                try (InputStream in = res.openRawResource(id)) {
                    return in.readAllBytes().length > 0;
                }
        }
    }

    /**
     * Walks the inflated tree depth-first and adds every view's id, including View.NO_ID for views
     * that have none.
     */
    private void collectIds(View view) {
        idsInLayouts.add(view.getId());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIds(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
