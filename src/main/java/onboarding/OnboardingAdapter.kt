/*
 * ViewPager2 adapter whose four pages differ only by colour, each bind tinting the page image's
 * background. It locates its pager through the RecyclerView's parent on attach and reports the
 * pager's current item, or 0 before that, as the position.
 */
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valtelor.eraser.photo.cut.remove.bg.R

/**
 * The four onboarding pages of the slider (one picture each). The current page is the one the
 * slider shows.
 */
class OnboardingAdapter : RecyclerView.Adapter<OnboardingAdapter.PageHolder>() {
    val pages: List<Int> = listOf(
        R.color.onboarding_page_first,
        R.color.onboarding_page_second,
        R.color.onboarding_page_third,
        R.color.onboarding_page_fourth,
    )
    val secondItemOnboardingPosition = 1
    val thirdItemOnboardingPosition = 2
    val fourthItemOnboardingPosition = 3
    private var pager: ViewPager2? = null

    fun getOnboardingPosition(): Int = pager?.currentItem ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // ViewPager2 hosts its RecyclerView as a direct child, so the cast succeeds there; under
        // any other parent, pager stays null.
        pager = recyclerView.parent as? ViewPager2
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // mutate gives this view its own drawable, so tinting one page does not recolour others
        // sharing that background.
        holder.itemView.findViewById<View>(R.id.onboarding_image).background.mutate()
            .setTint(ContextCompat.getColor(holder.itemView.context, pages[position]))
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)
}
