/*
 * Maps layout ids to item providers. A registered provider is stored under each layout id it
 * reports, and the first provider for an id keeps it, so later duplicates are ignored. A null
 * provider throws ItemProviderException.
 */
package com.cyrotec.app.sdk.chat.support.adapter;

import android.util.SparseArray;

public class ProviderDelegate {
    private SparseArray<BaseItemProvider> providers;

    public ProviderDelegate() {
        providers = new SparseArray<>();
    }

    public void registerProvider(BaseItemProvider itemProvider) {
        if (itemProvider == null) {
            throw new ItemProviderException("ItemProvider can not be null");
        }
        for (int layoutId : itemProvider.getLayoutIds()) {
            if (providers.get(layoutId) == null) {
                providers.put(layoutId, itemProvider);
            }

        }
    }

    public SparseArray<BaseItemProvider> getProviders() {
        return providers;
    }
}
