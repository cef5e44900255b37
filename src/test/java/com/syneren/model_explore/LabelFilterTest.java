/*
 * Drives the services page's label filter popup and checks its effect on the list, on the filter
 * text colour and on the stored label flags. openFilter taps the filter area and returns the
 * laid-out content of the latest popup. label finds the chip with a given name through
 * ExploreHost.row and the recursive find. The test selects a label, confirms and waits on the view
 * model's list, then reopens the popup, resets, confirms and waits for every service again.
 */
package com.syneren.model_explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syneren.librarybase.sqlite.litepal.explore.LabelContentListLitePal;
import com.syneren.model_explore.ui.fragment.ServerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The label filter of the services page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LabelFilterTest {

    @After
    public void tearDown() {
        ExploreHost.tearDown();
    }

    @Test
    public void aSelectedLabelFiltersTheServicesAndResetShowsThemAll() {
        ServerFragment services = ServerListTest.openServices(ExploreHost.openMain("20230001"));

        View popup = openFilter(services);
        String labels = ExploreHost.rows(popup.findViewById(R.id.pe_rv));
        // rows joins the visible texts of each bound row with "|", one row a line, so the expected
        // string has four rows and one of them holds both "学习" and "生活".
        assertEquals("用途\n学习|生活\n业务\n缴费\n", labels);
        label(popup, "缴费").performClick();
        popup.findViewById(R.id.pe_confirm_btn).performClick();
        // Waits on viewModel.services because the list reloads asynchronously after the confirm; 2
        // of the 8 services carry this label.
        ExploreHost.waitUntil("the filtered services", () -> services.viewModel.services.size() == 2);
        String rows = ExploreHost.rows(services.binding.recyclerView);
        assertTrue(rows, rows.startsWith("财务缴费|") && rows.contains("\n一卡通充值|"));
        // A selected filter turns the filter text #0A82E6; after reset it is #333333 again.
        assertEquals(Color.parseColor("#0A82E6"), services.binding.filtrateText.getCurrentTextColor());
        // The selection is stored as the string "true" under labelCode L_PAY, the code the test
        // pairs with the "缴费" chip.
        assertEquals("true", LitePal.where("labelCode=?", "L_PAY").findFirst(LabelContentListLitePal.class).getIsSelect());

        // reset then confirm: no label is selected, every service shows again
        popup = openFilter(services);
        // Reset clears every selected label before the confirm, so the reload is unfiltered and
        // the stored flag returns to "false".
        popup.findViewById(R.id.pe_reset_btn).performClick();
        popup.findViewById(R.id.pe_confirm_btn).performClick();
        ExploreHost.waitUntil("all services again", () -> services.viewModel.services.size() == 8);
        assertEquals(Color.parseColor("#333333"), services.binding.filtrateText.getCurrentTextColor());
        assertEquals("false", LitePal.where("labelCode=?", "L_PAY").findFirst(LabelContentListLitePal.class).getIsSelect());
    }

    private static View openFilter(ServerFragment services) {
        services.binding.filtrateLayout.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails with a message if the tap showed no popup, rather than with a null pointer on
        // getContentView.
        assertTrue("the filter popup is shown", window != null && window.isShowing());
        // Laying out the content makes its RecyclerView bind the label rows before they are read.
        ExploreHost.layOut(window.getContentView());
        return window.getContentView();
    }

    /** The label chip with that name in the popup. */
    private static TextView label(View popup, String name) {
        RecyclerView groups = popup.findViewById(R.id.pe_rv);
        // row returns the first bound row whose joined texts contain the name; the cast expects
        // that row to be a ViewGroup.
        ViewGroup row = (ViewGroup) ExploreHost.row(groups, name);
        // A row can hold several chips, so find narrows the match to the exact TextView.
        TextView found = find(row, name);
        assertTrue("label " + name, found != null);
        return found;
    }

    private static TextView find(View view, String text) {
        // The whole text must match, through contentEquals, so a longer chip text that contains
        // the name does not count. The search is depth-first in child order, the first match wins,
        // and it returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
