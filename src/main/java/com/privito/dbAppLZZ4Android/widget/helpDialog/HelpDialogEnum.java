/*
 * Kinds of help content a help dialog can be asked to show.
 */
package com.privito.dbAppLZZ4Android.widget.helpDialog;

/**
 * 帮助枚举
 */
public enum HelpDialogEnum {
	str,web
}
