/*
 * Subclasses FileProvider unchanged, so it behaves exactly as FileProvider.
 */
package com.briledor.naturephotoframeeditor.PickImageHelper;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
