/*
 * Supplies Quiz1_4 with level 1.5's words, leaving every behaviour to the parent class.
 */
package com.alnero.belajarmembacalite;

/**
 * The quiz of level 1.5: Quiz1_4's rounds on ten words whose sounds Tingkat1_5 reads.
 */
public class Quiz1_5 extends Quiz1_4 {

    public Quiz1_5() {
        // The three tables are parallel: answers[i] is the word that sounds[i] reads, and it must
        // appear in choices[i], as "la" does at position 1 of row 0. The parent constructor runs
        // first, so these assignments replace whatever it set.
        answers = new String[]{"la", "pa", "lala", "papa", "pala", "laba", "bala", "lada", "pada", "paha"};

        sounds = new int[]{R.raw.su_la, R.raw.su_pa, R.raw.su_lala, R.raw.su_papa, R.raw.su_pala,
                           R.raw.su_laba, R.raw.su_bala, R.raw.su_lada, R.raw.su_pada, R.raw.su_paha};

        choices = new String[][]{{"ba", "la", "pa", "ga"}, {"pa", "la", "ha", "ba"},
                                 {"lala", "papa", "pala", "laba"}, {"bala", "pala", "papa", "lada"},
                                 {"pala", "lada", "bapa", "gala"}, {"laga", "laba", "bala", "jala"},
                                 {"gala", "jala", "pala", "bala"}, {"pada", "laga", "lada", "paha"},
                                 {"lada", "pada", "bapa", "laga"}, {"paha", "pada", "bala", "gala"}};
    }
}
