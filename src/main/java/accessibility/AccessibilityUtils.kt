/*
 * Reads entries from a node's j() lookup and copies grid-style counts and item positions into a
 * y_2. setRangeInfo fills q0 on the node itself, and setCollectionItemInfo fills r0 on a child of
 * such a node. Both either use a stored b_2 or count the children whose j() contains the u() key.
 * When they count, isAligned decides whether those children form one row or one column.
 */
package accessibility

import T0.y_2

import X.f_2
import X.g_2

import r0.b_2
import r0.h_2
import r0.l_2
import r0.o_2

object AccessibilityUtils {

    @JvmStatic
    fun hasCollectionInfo(node: l_2): Boolean {
        // True if either the a() entry or the t() entry is present.
        return h_2.a(node.j(), o_2.a_5.a()) != null || h_2.a(node.j(), o_2.a_5.t()) != null
    }

    @JvmStatic
    fun setRangeInfo(node: l_2, info: y_2) {
        val rangeInfo = (h_2.a(node.j(), o_2.a_5.a()) as b_2?)
            ?.let { info.q0(toRangeInfo(it)) }
        // Stops here once a b_2 was found and q0 gave a non-null result, so the child count below
        // is not used.
        if (rangeInfo != null) return

        val sliderLikeChildren = mutableListOf<l_2>()
        if (h_2.a(node.j(), o_2.a_5.t()) != null) {
            node.q().forEach { child ->
                if (child.j().j(o_2.a_5.u())) {
                    sliderLikeChildren.add(child)
                }
            }
        }
        if (sliderLikeChildren.isNotEmpty()) {
            val isHorizontal = isAligned(sliderLikeChildren)
            // For example, three matching children that are aligned give b(1, 3, false, 0);
            // otherwise they give b(3, 1, false, 0).
            info.q0(
                y_2.e_2.b(
                    if (isHorizontal) 1 else sliderLikeChildren.size,
                    if (isHorizontal) sliderLikeChildren.size else 1,
                    false,
                    0
                )
            )
        }
    }

    @JvmStatic
    fun setCollectionItemInfo(node: l_2, info: y_2) {
        android.support.v4.media.session.b_2.a(h_2.a(node.j(), o_2.a_5.b()))
        val parent = node.o() ?: return
        if (h_2.a(parent.j(), o_2.a_5.t()) != null) {
            val parentRangeInfo = h_2.a(parent.j(), o_2.a_5.a()) as b_2?
            if (parentRangeInfo != null && isInvalidRange(parentRangeInfo)) return
            if (!node.j().j(o_2.a_5.u())) return

            val sliderLikeSiblings = mutableListOf<l_2>()
            var index = 0
            parent.q().forEach { sibling ->
                if (sibling.j().j(o_2.a_5.u())) {
                    sliderLikeSiblings.add(sibling)
                    // Position of this node among its matching siblings
                    if (sibling.m().p0() < node.m().p0()) {
                        index++
                    }
                }
            }
            if (sliderLikeSiblings.isNotEmpty()) {
                val isHorizontal = isAligned(sliderLikeSiblings)
                val itemInfo = y_2.f_2.a(
                    if (isHorizontal) 0 else index,
                    1,
                    if (isHorizontal) index else 0,
                    1,
                    false,
                    node.j().B(o_2.a_5.u()) { false } as Boolean
                )
                // r0 is set only when f_2.a returns non-null.
                if (itemInfo != null) {
                    info.r0(itemInfo)
                }
            }
        }
    }

    private fun isAligned(children: List<l_2>): Boolean {
        // Fewer than two children count as aligned, and this check keeps reduce from running on an
        // empty list.
        if (children.size < 2) return true
        val distances = children.zipWithNext { child1, child2 ->
            f_2.d(
                g_2.a(
                    Math.abs(f_2.o(child1.f().g()) - f_2.o(child2.f().g())),
                    Math.abs(f_2.p(child1.f().g()) - f_2.p(child2.f().g()))
                )
            )
        }
        val totalDistance = distances.reduce { total, value ->
            f_2.d(f_2.t(total.x(), value.x()))
        }
        // Sums the absolute f_2.o and f_2.p differences of f().g() over each consecutive pair,
        // then compares the two totals.
        return f_2.f(totalDistance.x()) < f_2.e(totalDistance.x())
    }

    private fun toRangeInfo(b_2: b_2): y_2.e_2 {
        return y_2.e_2.b(b_2.b(), b_2.a(), false, 0)
    }

    private fun isInvalidRange(b_2: b_2): Boolean {
        // True if either count is negative.
        return b_2.b() < 0 || b_2.a() < 0
    }
}
