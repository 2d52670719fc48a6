/*
 * Checks the static mapping that HomeSectionAdapter.getTypeCode applies to section type names,
 * pairing each name with the code at the same index.
 */
package com.obdara.app.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HomeSectionAdapterTest {

    @Test
    public void typeStringsMapToTheirCodesAndUnknownToPlainList() {
        String[] types = {"banner", "gongge", "piclist", "piclistimgrightsub_subleft", "img4", "img3left",
                "img3right", "piclistimgleft_subright", "piclistimgright_subleft", "piclistimgright_subright",
                "titleimg1", "goodslistimgleft_subleft", "goodslistimgleft_subright", "goodslistimgup_subleft",
                "goodslistimgup_subright", "titleimg2", "titleimg3", "newkind"};
        // The two piclist names and the unrecognised newkind all expect 102, so an unknown type
        // falls back to the plain list code.
        int[] codes = {100, 101, 102, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 102};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], codes[i], HomeSectionAdapter.getTypeCode(types[i]));
        }
    }
}
