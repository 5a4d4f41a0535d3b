/*
 * Checks that BaseRecyclerAdapter picks each row's view class from the type argument of the row's
 * model. TitleModel names TitleView and OtherModel names OtherView, so rows with the same model
 * class share a view type, and a holder created for a type holds that view. Binding hands the
 * row's model and position to the view. A click on the row's view reports the row's model to the
 * item click listener.
 */
package com.peltevan.gulutool.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /**
     * The layout is the platform's simple_list_item_1, whose root is a TextView, so initViews can
     * cast the root directly.
     */
    public static class TitleView extends BaseRecyclerItemView<TitleModel> {
        TextView text;

        public TitleView(Context context) {
            super(context);
        }

        @Override
        public int getContentId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initViews(View root) {
            text = (TextView) root;
        }

        @Override
        public void bindViewAndData(TitleModel model, int position) {
            // Position 2 with title "b" gives "2:b", the text the test asserts.
            text.setText(position + ":" + model.title);
        }
    }

    /**
     * OtherView adds nothing, but as a separate class it must still give OtherModel's rows their
     * own view type, even though it extends TitleView.
     */
    public static class OtherView extends TitleView {
        public OtherView(Context context) {
            super(context);
        }
    }

    /**
     * The generic argument links this model to TitleView; getId returns the title, so two rows
     * with the same title share an id.
     */
    static class TitleModel extends BaseRecyclerModel<TitleView> {
        final String title;

        TitleModel(String title) {
            this.title = title;
        }

        @Override
        public String getId() {
            return title;
        }
    }

    static class OtherModel extends BaseRecyclerModel<OtherView> {
        @Override
        public String getId() {
            return "other";
        }
    }

    /**
     * The click listener stores the reported model here, and the test compares it by identity.
     */
    private BaseRecyclerModel clicked;

    @Test
    public void eachRowIsShownByTheViewItsModelNames() {
        Context context = RuntimeEnvironment.getApplication();
        List<BaseRecyclerModel> rows = Arrays.asList(new TitleModel("a"), new OtherModel(), new TitleModel("b"));
        BaseRecyclerAdapter<BaseRecyclerModel> adapter = new BaseRecyclerAdapter<>(context, rows);
        adapter.setOnItemClickListener(model -> clicked = model);

        // Rows 0 and 2 are both TitleModel, so their types are equal; row 1 is OtherModel and
        // differs.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        FrameLayout parent = new FrameLayout(context);
        RecyclerView.ViewHolder other = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertTrue(other.itemView instanceof OtherView);

        RecyclerView.ViewHolder title = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        // The cast is needed because onBindViewHolder takes the adapter's own Holder type.
        adapter.onBindViewHolder((BaseRecyclerAdapter.Holder) title, 2);
        assertEquals("2:b", ((TitleView) title.itemView).text.getText().toString());
        title.itemView.performClick();
        assertSame(rows.get(2), clicked);
    }
}
