// Stand-in for com.github.islamkhsh CardSliderAdapter (CardSlider, not served by Maven Central): the
// base of the adapters shown in a CardSliderViewPager, a plain RecyclerView adapter.
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
