/*
 * Tests the constellation screen. CharacterFragment's cover flow centres and scales its items, and
 * scrolling to a position selects it and fills the text panel from CharacterModel.getModels().
 * ConstellationPickerAdapter swaps a checked and an unchecked background, in man or woman style,
 * and reports the tapped name to its listener. Images and backgrounds are compared by the resource
 * id Robolectric records for each drawable.
 */
package mian.fei.pdf.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mian.fei.pdf.R;
import mian.fei.pdf.Screens;
import mian.fei.pdf.adapter.ConstellationPickerAdapter;
import mian.fei.pdf.entity.CharacterModel;
import mian.fei.pdf.util.ConstellationUtils;
import mian.fei.pdf.view.constellation.RecyclerCoverFlow;

import org.junit.Test;

/** Constellation screen: CharacterFragment's cover flow and panel, and ConstellationPickerAdapter. */
public class ConstellationTest extends Screens {

    /**
     * Reads the five panel texts in the same order that model(i) lists the fields, so the two
     * lists compare directly.
     */
    private static List<String> panel(View v) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_character_name, R.id.tv_character_des, R.id.tv_character_character,
                R.id.tv_character_love, R.id.tv_character_advantages}) {
            texts.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> model(int i) {
        CharacterModel m = CharacterModel.getModels().get(i);
        return Arrays.asList(m.name, m.des, m.character, m.love, m.advantagesAndDisadvantages);
    }

    /**
     * An ImageView is checked by its drawable and any other view by its background. Both give the
     * resource id the drawable was created from.
     */
    private static int resId(View row, int id) {
        View v = row.findViewById(id);
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    @Test public void coverFlowSelectionUpdatesPanel() {
        CharacterFragment fragment = new CharacterFragment();
        launch(AppCompatActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        View root = fragment.requireView();
        RecyclerCoverFlow flow = root.findViewById(R.id.recycler_character);
        // There are 12 items; before any scroll the panel shows model 0.
        assertEquals(12, flow.getAdapter().getItemCount());
        assertEquals(model(0), panel(root));
        View first = flow.findViewHolderForAdapterPosition(0).itemView;
        // Item 0 is centred to within 1 px, at full scale, while item 1 is scaled below 1.
        assertEquals(flow.getWidth() / 2f, (first.getLeft() + first.getRight()) / 2f, 1f);
        assertEquals(1f, first.getScaleX(), 0.01f);
        assertTrue(flow.findViewHolderForAdapterPosition(1).itemView.getScaleX() < 1f);

        // 3000 ms is enough for the smooth scroll to finish. The selected position must then be 3,
        // with image 3 of getConstellations1 and panel 3.
        flow.smoothScrollToPosition(3);
        idleFor(3000);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, flow.getScrollState());
        assertEquals(3, flow.getSelectedPos());
        assertEquals((int) ConstellationUtils.getConstellations1().get(3),
                resId(flow.findViewHolderForAdapterPosition(3).itemView, R.id.iv_item_character));
        assertEquals(model(3), panel(root));
    }

    /**
     * Hosts the adapter in a plain RecyclerView with a linear layout, so the picker is tested
     * without its screen.
     */
    private RecyclerView picker(ConstellationPickerAdapter adapter) {
        Activity activity = launch(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle();
        return list;
    }

    private static int bg(RecyclerView list, int i) {
        return resId(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_item_constellation_picker);
    }

    /**
     * The click goes to the label view inside the row, not the row itself.
     */
    private static void tap(RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_constellation_picker).performClick();
        idle();
    }

    @Test public void pickerMovesCheckAndTellsListener() {
        List<String> picked = new ArrayList<>();
        // true selects the man style, and the preselected 金牛座 makes row 1 the only checked one.
        ConstellationPickerAdapter man = new ConstellationPickerAdapter(
                new ArrayList<>(Arrays.asList("白羊座", "金牛座", "双子座")), true, "金牛座");
        man.setConstellationPickerListener(picked::add);
        RecyclerView list = picker(man);
        assertEquals(R.mipmap.ic_constellation_man_uncheck, bg(list, 0));
        assertEquals(R.mipmap.ic_constellation_man_check, bg(list, 1));
        tap(list, 2);
        assertEquals(R.mipmap.ic_constellation_man_uncheck, bg(list, 1));
        assertEquals(R.mipmap.ic_constellation_man_check, bg(list, 2));
        // Tapping row 2 moves the check from row 1 and passes 双子座 to the listener.
        assertEquals(Arrays.asList("双子座"), picked);

        ConstellationPickerAdapter woman = new ConstellationPickerAdapter(
                new ArrayList<>(Arrays.asList("白羊座", "金牛座")), false, null);
        woman.setConstellationPickerListener(picked::add);
        list = picker(woman);
        assertEquals(R.mipmap.ic_constellation_woman_uncheck, bg(list, 0));
        assertEquals(R.mipmap.ic_constellation_woman_uncheck, bg(list, 1));
        tap(list, 0);
        assertEquals(R.mipmap.ic_constellation_woman_check, bg(list, 0));
        assertEquals(R.mipmap.ic_constellation_woman_uncheck, bg(list, 1));
        // picked is shared with the first adapter, so 白羊座 is appended after 双子座.
        assertEquals(Arrays.asList("双子座", "白羊座"), picked);
    }
}
