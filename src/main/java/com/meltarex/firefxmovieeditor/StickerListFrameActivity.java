/*
 * Shows a fixed grid of sticker drawables and returns the tapped one to the caller. onCreate sets
 * the layout, then initGridView builds stickerIds through populateStickers, wraps it in a
 * StickerAdapter and registers this activity as the grid's click listener. onItemClick uses the
 * tapped position as an index into the same stickerIds list, puts that resource id in the
 * "stickerID" extra with RESULT_OK and finishes. Grid positions and list indexes must match, so
 * the order of the add calls in populateStickers decides which sticker each cell returns.
 */
package com.meltarex.firefxmovieeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.StickerAdapter;

import java.util.ArrayList;

public class StickerListFrameActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Drawable resource ids in grid order; null until initGridView runs from onCreate, then read
     * both by the adapter and by onItemClick.
     */
    ArrayList<Integer> stickerIds;
    /**
     * Built over stickerIds, so it can only be created after populateStickers has filled that
     * list.
     */
    private StickerAdapter stickerAdapter;
    private GridView gridView;

    /**
     * Order matters here: populateStickers must run before the adapter is built, because the
     * adapter receives the stickerIds reference and would be given null if built first; the
     * listener is registered last, once the adapter is attached.
     */
    private void initGridView() {
        populateStickers();
        this.gridView = (GridView) findViewById(R.id.grid_sticker);
        this.stickerAdapter = new StickerAdapter(this, this.stickerIds);
        this.gridView.setAdapter(this.stickerAdapter);
        // The activity itself handles clicks, so a tap on any cell reaches onItemClick below.
        this.gridView.setOnItemClickListener(this);
    }

    /**
     * Replaces stickerIds with a fresh list on every call, so a second call does not duplicate
     * entries, though an adapter built over the old list keeps the old reference. Entries are
     * appended in the order written, and that order is the grid order: the index of each add
     * equals the position of its cell.
     */
    private void populateStickers() {
        this.stickerIds = new ArrayList<>();
        // Index 0, the first grid cell. Each R.drawable constant is an int, boxed with
        // Integer.valueOf to fit the ArrayList<Integer>.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_1));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_2));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_3));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_4));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_5));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_6));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_7));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_8));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_9));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_10));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_11));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_12));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_13));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_14));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_15));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_16));
        // sticker_17 sits at index 16; up to this line each index is the sticker number minus one.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_17));
        // No sticker_18 entry exists, so from here on the index is the number minus two:
        // sticker_19 is at index 17, and tapping the eighteenth cell returns it.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_19));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_20));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_21));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_22));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_23));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_24));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_25));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_26));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_27));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_28));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_29));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_30));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_31));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_32));
        // sticker_33 is at index 31, the thirty-second cell.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_33));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_34));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_35));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_36));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_37));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_38));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_39));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_40));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_41));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_42));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_43));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_44));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_45));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_46));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_47));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_48));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_49));
        // sticker_50 is at index 48; inserting or removing a line above this point shifts every
        // later cell by one and changes what those taps return.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_50));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_51));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_52));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_53));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_54));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_55));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_56));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_57));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_58));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_59));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_60));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_61));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_62));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_63));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_64));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_65));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_66));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_67));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_68));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_69));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_70));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_71));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_72));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_73));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_74));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_75));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_76));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_77));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_78));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_79));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_80));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_81));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_82));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_83));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_84));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_85));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_86));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_87));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_88));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_89));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_90));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_91));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_92));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_93));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_94));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_95));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_96));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_97));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_98));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_99));
        // sticker_100 is at index 98, the ninety-ninth cell.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_100));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_101));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_102));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_103));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_104));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_105));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_106));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_107));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_108));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_109));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_110));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_111));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_112));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_113));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_114));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_115));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_116));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_117));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_118));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_119));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_120));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_121));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_122));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_123));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_124));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_125));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_126));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_127));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_128));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_129));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_130));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_131));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_132));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_133));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_134));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_135));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_136));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_137));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_138));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_139));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_140));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_141));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_142));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_143));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_144));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_145));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_146));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_147));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_148));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_149));
        // sticker_150 is at index 148, the hundred-and-forty-ninth cell.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_150));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_151));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_152));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_153));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_154));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_155));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_156));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_157));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_158));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_159));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_160));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_161));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_162));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_163));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_164));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_165));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_166));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_167));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_168));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_169));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_170));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_171));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_172));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_173));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_174));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_175));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_176));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_177));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_178));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_179));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_180));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_181));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_182));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_183));
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_184));
        // The last entry, sticker_185 at index 183, so the list holds 184 ids and valid positions
        // run from 0 to 183.
        this.stickerIds.add(Integer.valueOf(R.drawable.sticker_185));
    }

    /**
     * setContentView must come before initGridView, which looks up R.id.grid_sticker in this
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickerlist);
        // Enables the up arrow, whose click onOptionsItemSelected turns into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initGridView();
    }

    /**
     * The grid's position is used directly as a stickerIds index; for the eighteenth cell,
     * position 17, the caller receives the id of sticker_19.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // The extra holds the drawable resource id itself, not the grid position, so the caller
        // needs no knowledge of this list's order.
        intent.putExtra("stickerID", this.stickerIds.get(position));
        // The caller only gets "stickerID" when a sticker is tapped; Home
        // finishes without setting a result.
        setResult(RESULT_OK, intent);
        // finish comes after setResult, so the result is delivered when this activity closes; a
        // single tap ends the screen.
        finish();
    }

    /**
     * Returns true for every item id, so no item falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closing here gives the caller the default RESULT_CANCELED with no intent data.
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
