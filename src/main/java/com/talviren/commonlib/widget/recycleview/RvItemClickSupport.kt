/*
 * Gives a RecyclerView item click and long-click callbacks that report the adapter position. One
 * helper is kept per RecyclerView in a view tag: addTo returns the tagged instance or creates one,
 * and removeFrom unregisters it and clears the tag. The constructor registers a child attach
 * listener. Each child that attaches then gets click and long-click handlers, which look up the
 * child's holder position at the moment of the click and pass it on to the stored listener.
 */
package com.talviren.commonlib.widget.recycleview

import android.support.v7.widget.RecyclerView
import android.view.View

import com.talviren.commonlib.R
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.longClick

class RvItemClickSupport {
    private lateinit var mRecyclerView: RecyclerView
    private val mAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {

        }

        override fun onChildViewAttachedToWindow(view: View) {
            // This is checked when the child attaches, so a listener set later only reaches
            // children that attach after it was set.
            if (mOnItemClickListener != null) {
                view.click {
                    mOnItemClickListener?.let { listener ->
                        val position = mRecyclerView.getChildViewHolder(it).adapterPosition
                        listener.onItemClicked(mRecyclerView, it, position)
                    }

                }
            }
            if (mOnItemLongClickListener != null) {
                view.longClick {
                    mOnItemLongClickListener?.let { listener ->
                        val position = mRecyclerView.getChildViewHolder(it).adapterPosition
                        listener.onItemLongClicked(mRecyclerView, it, position)
                    } ?: false
                }

            }
        }
    }

    private constructor(recyclerView: RecyclerView) {
        this.mRecyclerView = recyclerView
        // The tag is what lets addTo find this instance again, so calling addTo twice returns the
        // same helper instead of registering a second attach listener.
        mRecyclerView.setTag(R.id.itemClickSupport, this)
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener)
    }

    companion object {

        @JvmStatic
        fun addTo(view: RecyclerView): RvItemClickSupport {
            val support = view.getTag(R.id.itemClickSupport)

             return when (support) { is RvItemClickSupport -> support
                 else -> RvItemClickSupport(view)
             }
        }

        @JvmStatic
        fun removeFrom(view: RecyclerView): RvItemClickSupport? {
            val tag = view.getTag(R.id.itemClickSupport)

           // This unregisters the helper and returns it, or returns null when the view never had
           // one.
           return when(tag) {is RvItemClickSupport -> {tag.detach(view); tag}
                else -> null}
        }
    }


     private var mOnItemClickListener: OnRvItemClickListener? = null

     private var mOnItemLongClickListener: OnRvItemLongClickListener? = null

    fun setOnItemClickListener(listener: OnRvItemClickListener): RvItemClickSupport {
        mOnItemClickListener = listener
        return this
    }

    fun setOnItemLongClickListener(listener: OnRvItemLongClickListener): RvItemClickSupport {
        mOnItemLongClickListener = listener
        return this
    }

    private fun detach(view: RecyclerView) {
        view.removeOnChildAttachStateChangeListener(mAttachListener)
        // After the tag is cleared, the next addTo builds a new helper.
        view.setTag(R.id.itemClickSupport, null)
    }


}
