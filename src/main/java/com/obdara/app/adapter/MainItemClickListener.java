/*
 * Callback that the adapters in this package use to report a tapped MainItem.
 */
package com.obdara.app.adapter;

import com.obdara.app.modes.MainItem;

public interface MainItemClickListener {

    void onItemClick(MainItem item);

}
