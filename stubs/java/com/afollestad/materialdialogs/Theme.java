// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; the served build needs the
// pre-AndroidX support library): the dialog's colour theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT
}
