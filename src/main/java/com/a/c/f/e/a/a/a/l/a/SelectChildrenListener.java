package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

final class SelectChildrenListener extends ClickListener {

    private OptionsMenu.OptionList optionList;

    SelectChildrenListener(final OptionsMenu.OptionList optionList) {

        this.optionList = optionList;

    }

    @Override
    public final void clicked(
            final InputEvent     event,
            final float          x,
            final float          y)
    {

        final boolean checked = optionList.selectAll.isChecked();
        final Iterator<Actor> children =
                optionList.checkGroup.getChildren().iterator();

        while (children.hasNext()) {

            final Actor next = children.next();

            if (next instanceof OptionsMenu.CheckableActor) {

                final OptionsMenu.CheckableActor availableOption =
                        (OptionsMenu.CheckableActor) next;
                availableOption.checkBox.setChecked(
                        checked);

                if (checked) {

                    optionList.menu.selectedButtons.add(
                            availableOption.option.button);
                    continue;

                }

                optionList.menu.selectedButtons.remove(
                        availableOption.option.button);

            }

        }

    }

}
