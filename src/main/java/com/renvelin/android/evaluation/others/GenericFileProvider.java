package com.renvelin.android.evaluation.others;

import androidx.core.content.FileProvider;

/**
 * Subclasses FileProvider
 */
public class GenericFileProvider extends FileProvider {}
