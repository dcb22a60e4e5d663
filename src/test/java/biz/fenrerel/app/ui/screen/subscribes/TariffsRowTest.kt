/*
 * Checks that toRow turns a FeatureInfo into a TariffsRow of its name, the FREE value and the PRO
 * value, whatever order the values come in.
 */
package biz.fenrerel.app.ui.screen.subscribes

import biz.fenrerel.domain.entity.tariff.FeatureInfo
import biz.fenrerel.domain.entity.tariff.FeatureValue
import biz.fenrerel.domain.entity.tariff.TariffType
import org.junit.Assert.assertEquals
import org.junit.Test

class TariffsRowTest {
    @Test
    fun featureBecomesFreeAndProCellsWithQuestionMarkForAMissingValue() {
        // Two FREE values are given and the expected row takes the first one, "6", not "9".
        val full = FeatureInfo("Bookings", listOf(FeatureValue(TariffType.PRO, "∞"), FeatureValue(TariffType.FREE, "6"), FeatureValue(TariffType.FREE, "9")))
        assertEquals(TariffsRow("Bookings", "6", "∞"), full.toRow())
        // Without a FREE value, the FREE cell shows "?" instead.
        assertEquals(TariffsRow("Edits", "?", "∞"), FeatureInfo("Edits", listOf(FeatureValue(TariffType.PRO, "∞"))).toRow())
    }
}
