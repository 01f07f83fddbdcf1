/*
 * Makes a select-all check box drive every toggle box in a panel's group. On each click the
 * select-all state is copied onto the toggle boxes, and the panel's item collection is updated to
 * match.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

final class SelectChildrenListener extends ClickListener {

    private Panel optionList;

    SelectChildrenListener(final Panel optionList) {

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
                optionList.group.getChildren().iterator();

        while (children.hasNext()) {

            final Actor next = children.next();

            // Children that are not toggle boxes are skipped. A checked state adds the toggle's
            // handler and continues, while an unchecked state falls through to removal. Repeated
            // clicks therefore only add or remove the same handlers.
            if (next instanceof Panel.ToggleBox) {

                final Panel.ToggleBox availableOption =
                        (Panel.ToggleBox) next;
                availableOption.checkBox.setChecked(
                        checked);

                if (checked) {

                    optionList.items.add(
                            availableOption.state.handler);
                    continue;

                }

                optionList.items.remove(
                        availableOption.state.handler);

            }

        }

    }

}
