package com.a.c.f.e.a.a.a.t.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.Slider;
import com.app.client.ui.menu.input.field.CheckableTextField;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * Options page whose check boxes the closures listen to: while the master box is checked the
 * sub-option is off and locked; the persist box holds the saved preference flag; the back button leaves
 * for the main page, or the results page while PhysicsWorld.useAltScreen is set; the slider forwards each value it
 * is set to (Closure5).
 */
final class OptionsScreen extends ParentFirstVisibilityActor {
    final CheckableTextField masterBox;
    final CheckableTextField subOptions;
    final CheckableTextField persistBox;
    final Slider slider;
    final ScreenNavigator navigator;
    final ContrastTextButton backButton;

    OptionsScreen(SpriteRenderer renderer, ScreenNavigator navigator) {
        super(renderer);
        this.navigator = navigator;
        masterBox = new CheckableTextField("", renderer);
        masterBox.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(this));
        add(masterBox).row();
        subOptions = new CheckableTextField("", renderer);
        add(subOptions).row();
        persistBox = new CheckableTextField("", renderer);
        // The box is checked from the saved flag before its listener is attached, so this
        // setChecked does not reach Closure4.
        persistBox.setChecked(EncryptedPrefs.flag);
        persistBox.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure4(this));
        add(persistBox).row();
        slider = new Slider(renderer);
        slider.addValueListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure5(this));
        add(slider).size(300f, 30f).row();
        backButton = new LabeledButton(this, "", renderer);
        backButton.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure6(this));
        // Each widget gets its own row, in the order it is added.
        add(backButton).size(133f, 50f).row();
    }

    void refresh() {
        // Only locks or unlocks the sub-option; its checked state is left as it is here.
        subOptions.setDisabled(masterBox.isChecked());
    }
}
