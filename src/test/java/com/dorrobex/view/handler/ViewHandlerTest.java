/*
 * Tests ViewHandler through one handler over a page rooted at a MainLayout and a small style
 * sheet, at xhdpi so that one dp is two pixels. The tests cover the option keys the handler acts
 * on itself, sheet and inline styles reaching views, each style handler per view type, and the
 * leftover map that apply returns, which is null once every key is used.
 */
package com.dorrobex.view.handler;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.engine.AppContext;
import com.dorrobex.engine.JsonObject;
import com.dorrobex.engine.Page;
import com.dorrobex.engine.style.StyleParser;
import com.dorrobex.engine.view.ViewIdentity;
import com.dorrobex.engine.view.ViewUtils;
import com.dorrobex.engine.view.widget.container.ElementsContainer;
import com.dorrobex.engine.view.widget.container.TagStyledView;
import com.dorrobex.scrollpromptview.MainLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewHandlerTest {

    /**
     * Implements both container interfaces so the tests can see the elements it receives and have
     * its layout tag rule apply before its class rules.
     */
    static class Container extends FrameLayout implements ElementsContainer, TagStyledView {
        JsonObject elements;

        Container(Context context) {
            super(context);
        }

        @Override
        public void setElements(JsonObject elements) {
            this.elements = elements;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final MainLayout root = new MainLayout(app);
    /**
     * The comma rule gives .wide and .other the same padding; layout is the tag name of any
     * ViewGroup that is not a text or image view.
     */
    private final ViewHandler handler = ViewHandler.create(new AppContext(new Page("main", root),
            new StyleParser("#title { text: Hi } caption { color: #00ff00 } layout { padding: 1; opacity: 0.5 }"
                    + " .wide, .other { padding: 3 }")));

    private JsonObject apply(View view, String options) {
        return handler.apply(view, StyleParser.parseCssText(options));
    }

    @Test
    public void enabledDisabledAndHiddenChangeTheViewAndItsDescendants() {
        LinearLayout layout = new LinearLayout(app);
        View child = new View(app);
        layout.addView(child);
        assertNull(apply(layout, "enabled: false"));
        assertFalse(layout.isEnabled() || child.isEnabled());
        // The later disabled key leaves the child disabled.
        apply(layout, "enabled: true; disabled: true");
        assertFalse(child.isEnabled());
        apply(layout, "hidden: true");
        // hidden true gives INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, layout.getVisibility());
        apply(layout, "hidden: false");
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void parentMovesTheViewIntoALayoutFoundById() {
        Container box = new Container(app);
        box.addView(new View(app));
        root.addView(box);
        // The parent option below finds box by this id through the page's registry.
        apply(box, "id: box");
        TextView view = new TextView(app);
        // Index 0 puts the view before box's own child; apply returns null, yet the text stays
        // unset.
        assertNull(apply(view, "parent: box; index: 0; text: ignored"));
        assertSame(view, box.getChildAt(0));
        assertEquals(0, view.length());
        Container inner = new Container(app);
        JsonObject options = StyleParser.parseCssText("parent: box");
        // The map holds itself under elements, so identity checks show the same object reaching
        // both the view's identity and setElements.
        options.put("elements", options);
        handler.apply(inner, options);
        // Index 2 follows the text at 0 and box's first child, which is now at 1.
        assertSame(inner, box.getChildAt(2));
        assertSame(options, ViewUtils.getIdentity(inner).getElements());
        assertSame(options, inner.elements);
        apply(view, "parent: $remove");
        assertNull(view.getParent());
        try {
            // An id that no view in the page carries must throw.
            apply(view, "parent: nowhere");
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void dataScopeAndNameAreStoredOnTheIdentity() {
        View view = new View(app);
        // data-foo stores 7 under foo, a scope- key stores its whole key as the scope and drops
        // its value, and name is stored yet also left over.
        assertEquals("{name=n}", apply(view, "data-foo: 7; scope-list: on; name: n").toString());
        ViewIdentity identity = ViewUtils.getIdentity(view);
        assertEquals("7 scope-list n", identity.getData("foo") + " " + identity.getScope() + " " + identity.getName());
    }

    @Test
    public void styleSheetRulesAndInlineStyleReachTheView() {
        TextView title = new TextView(app);
        // tagName caption brings in the caption rule beside the #title rule, giving the text Hi
        // and a green colour.
        apply(title, "id: title; tagName: caption");
        assertEquals("Hi", title.getText());
        assertEquals(Color.GREEN, title.getCurrentTextColor());
        Container box = new Container(app);
        // The layout tag rule comes first, so .wide's padding of 3 dp (6 px) replaces its 1 while
        // opacity 0.5 remains.
        assertNull(apply(box, "class: wide"));
        assertEquals(6, box.getPaddingLeft());
        assertEquals(0.5f, box.getAlpha(), 0f);
        JsonObject options = new JsonObject();
        // A style value is parsed as CSS text; size, which no handler takes, comes back.
        options.put("style", "left: 5; size: big");
        assertEquals("{size=big}", handler.apply(box, options).toString());
        assertEquals(10f, box.getTranslationX(), 0f);
        assertNull(apply(new View(app), "class: none"));
    }

    @Test
    public void styleHandlersConsumeTheirKeysPerViewType() {
        LinearLayout layout = new LinearLayout(app);
        // Every style handler takes its keys from this one LinearLayout call, leaving only
        // unknown.
        assertEquals("{unknown=x}", apply(layout, "width: 100; margin: 2; padding: 3;"
                + " flex-direction: row; background-color: #ff0000; border-width: 2;"
                + " border-color: #0000ff; border-radius: 4; opacity: .5; unknown: x").toString());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        assertEquals(200, params.width);
        assertEquals(4, params.bottomMargin);
        assertEquals(6, layout.getPaddingRight());
        assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
        GradientDrawable border = (GradientDrawable) layout.getBackground();
        assertEquals(Color.RED, border.getColor().getDefaultColor());
        assertEquals(8f, border.getCornerRadius(), 0f);
        assertEquals(0.5f, layout.getAlpha(), 0f);

        TextView text = new TextView(app);
        assertNull(apply(text, "font-size: 20"));
        assertEquals(40f, text.getTextSize(), 0f);
        ImageView image = new ImageView(app);
        assertNull(apply(image, "object-fit: cover"));
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());

        View plain = new View(app);
        // A plain View leaves color over, since only text views take it, while width wide is
        // consumed and gives 0 px.
        assertEquals("{color=red}", apply(plain, "color: red; width: wide").toString());
        assertEquals(0, plain.getLayoutParams().width);
        // A FrameLayout leaves flex-direction unconsumed.
        assertEquals("{flex-direction=row}", apply(new FrameLayout(app), "flex-direction: row").toString());
    }
}
