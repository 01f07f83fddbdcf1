/*
 * Chooses which control a tutorial step points at while the user works through an options page,
 * and reports whether the step is blocked. updateSelection checks the screens in a fixed order:
 * the options window first, then the menu window, then a HUD grid cell. It writes the inherited
 * region and anchor fields and returns as soon as it finds the next unfinished control. isBlocked
 * works separately, looking at the dialog window, the notice window and the global status. Both
 * methods read live state through context.screens, so their results change with each call.
 */
package com.a.c.f.e.a.b.a;

import com.app.client.gui.core.GuiContext;
import com.app.client.gui.tutorial.parts.step.TutorialStep;
import com.app.client.gui.tutorial.parts.view.window.Controls;
import com.app.client.gui.tutorial.parts.view.window.NoticeWindow;
import com.app.client.gui.tutorial.parts.view.window.dialog.DialogWindow;
import com.app.client.gui.tutorial.parts.view.window.menu.MenuWindow;
import com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow;
import com.app.client.gui.tutorial.parts.view.window.options.page.OptionsPage;

public final class ToggleSelector extends TutorialStep {

    public ToggleSelector( GuiContext context )
    {
        super( context );
    }

    @Override
    public final void updateSelection() {
        MenuWindow menuWindow = context.screens.get( MenuWindow.class );
        OptionsWindow optionsWindow;
        OptionsPage optionsPage = ( optionsWindow = context.screens.get( OptionsWindow.class ) )
                .getPage( OptionsPage.class );

        // The options window is tested before the menu, so when both are visible the menu branch
        // below is never reached.
        if ( optionsWindow.isVisible() ) {
            Controls.Toggle pageTab;

            // Open the options page first
            if ( !( pageTab = optionsWindow.getTab( OptionsPage.class ) ).isChecked() ) {
                // The tab is both region and anchor, so no control inside the page is targeted
                // until its tab is checked.
                region = pageTab;
                anchor = pageTab;
                return;
            }

            // From here on, region stays on the whole window while anchor moves forward. Because
            // the checks run in a fixed order, option n is only pointed at once options 1 through
            // n-1 are all checked.
            region = optionsWindow;

            // Point at the first option that is still unchecked
            if ( !optionsPage.firstOption.isChecked() ) {
                anchor = optionsPage.firstOption;
                return;
            }

            if ( !optionsPage.secondOption.isChecked() ) {
                anchor = optionsPage.secondOption;
                return;
            }

            if ( !optionsPage.thirdOption.isChecked() ) {
                anchor = optionsPage.thirdOption;
                return;
            }

            if ( !optionsPage.fourthOption.isChecked() ) {
                anchor = optionsPage.fourthOption;
                return;
            }

            if ( !optionsPage.fifthOption.isChecked() ) {
                anchor = optionsPage.fifthOption;
                return;
            }

            if ( !optionsPage.sixthOption.isChecked() ) {
                anchor = optionsPage.sixthOption;
                return;
            }

            if ( !optionsPage.seventhOption.isChecked() ) {
                anchor = optionsPage.seventhOption;
                return;
            }

            if ( !optionsPage.eighthOption.isChecked() ) {
                anchor = optionsPage.eighthOption;
                return;
            }

            if ( !optionsPage.ninthOption.isChecked() ) {
                anchor = optionsPage.ninthOption;
                return;
            }

            if ( !optionsPage.tenthOption.isChecked() ) {
                anchor = optionsPage.tenthOption;
                return;
            }

            if ( !optionsPage.eleventhOption.isChecked() ) {
                anchor = optionsPage.eleventhOption;
                return;
            }

            // Then move each slider towards 10
            if ( optionsPage.firstSlider.getValue() != 10.0F ) {
                // Only the side of 10 matters: a value of 7 selects the increase button and 12
                // selects the decrease button. The comparison is exact, so the slider must land on
                // exactly 10.0F before the step moves on.
                if ( optionsPage.firstSlider.getValue() < 10.0F ) {
                    anchor = optionsPage.firstSlider.increaseButton;
                    return;
                }
                anchor = optionsPage.firstSlider.decreaseButton;
                return;
            }

            // The second slider is only reached once the first slider reads exactly 10.
            if ( optionsPage.secondSlider.getValue() != 10.0F ) {
                if ( optionsPage.secondSlider.getValue() < 10.0F ) {
                    anchor = optionsPage.secondSlider.increaseButton;
                    return;
                }
                anchor = optionsPage.secondSlider.decreaseButton;
            }
            // When both sliders read 10, this call has set region to the options window but has
            // not assigned anchor, so anchor keeps its earlier value.
            return;
        }

        if ( menuWindow.isVisible() ) {
            // With only the menu open, its default item serves as both region and anchor.
            region = menuWindow.content.defaultItem;
            anchor = menuWindow.content.defaultItem;
            return;
        }

        // When neither window is visible, region and anchor are taken from the HUD grid at two
        // separately computed cells.
        region = context.screens.hud.grid.cellAt( (int) 423361824084213734L
                ^ 0x3fe4, 0x4ae0 ^ 0x4ae3 );
        anchor = context.screens.hud.grid.cellAt( 0x69ad
                ^ 0x69af, 0x70b1 ^ (int) -3657595755591339854L );
    }

    @Override
    public final boolean isBlocked() {
        // The tests run in priority order: an open dialog decides first, then an open notice, then
        // the global status mode and index. Each branch returns its own constant expression.
        DialogWindow dialogWindow = context.screens.get( DialogWindow.class );

        if ( dialogWindow.isVisible() ) {
            return ((int) -7577929413891686508L ^ 0x7f94) != 0;
        } else if ( context.screens.get( NoticeWindow.class ).isVisible() ) {
            return ((int) 850171849777108830L ^ 0x575e) != 0;
        } else if ( com.app.client.Globals.status.mode
                == ((int) 5669535655978347546L ^ 0x2c19) &&
                com.app.client.Globals.status.index +
                        (0x29fd ^ 0x29fc) == (0x60da ^ (int) 660638267309318363L) ) {
            return ((int) -6902101612488021039L ^ 0x2bd0) != 0;
        }

        // Reached only when no dialog or notice is visible and the status test fails.
        return (0x664 ^ 0x664) != 0;
    }
}
