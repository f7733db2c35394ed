/*
 * Gallery tap callback; MainActivity maps the row position and side to a background index.
 */
package com.dorridor.nature.screens;

public interface ImageClickListener {
    void imageClickListener(int position, int side);
}
