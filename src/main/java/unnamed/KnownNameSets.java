/*
 * Builds a fresh HashSet of decoded name strings.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import text.decoding.StringDecoder;

public class KnownNameSets {
    /**
     * Decodes 241 strings in total: 4 single adds, 59 groups of 4 passed to SetUtils.addAll, and 1
     * final add. The set is a HashSet, so repeated strings collapse, and its size is at most 241.
     */
    public static Set<String> buildSet() {
        // The initial capacity of 321 is above the 241 strings added.
        HashSet<String> set = new HashSet<>(321);
        // The first four strings are added one at a time before the grouped additions start.
        set.add(StringDecoder.decode("PVCMa4"));
        set.add(StringDecoder.decode("PVCMas"));
        set.add(StringDecoder.decode("PVCMao"));
        set.add(StringDecoder.decode("PVCMa5"));
        // In each group, the third and fourth strings are decoded into locals before the call, and
        // the first and second are decoded inline in the argument list.
        String third1 = StringDecoder.decode("PVCMac");
        String fourth1 = StringDecoder.decode("PVCMat");
        // Every group passes the set and four decoded strings, in this argument order, to
        // SetUtils.addAll.
        SetUtils.addAll(set, StringDecoder.decode("PVCMaj"), StringDecoder.decode("PVCMa7"), third1, fourth1);
        String third2 = StringDecoder.decode("PVCMav");
        String fourth2 = StringDecoder.decode("PVCMaC");
        SetUtils.addAll(set, StringDecoder.decode("PVCMah"), StringDecoder.decode("PVCMmF"), third2, fourth2);
        String third3 = StringDecoder.decode("PVCMmV");
        String fourth3 = StringDecoder.decode("PVCMmP");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmY"), StringDecoder.decode("PVCMmA"), third3, fourth3);
        String third4 = StringDecoder.decode("PVCMmO");
        String fourth4 = StringDecoder.decode("PVCMmB");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmk"), StringDecoder.decode("PVCMmH"), third4, fourth4);
        String third5 = StringDecoder.decode("PVCMmT");
        String fourth5 = StringDecoder.decode("PVCMmR");
        SetUtils.addAll(set, StringDecoder.decode("PVCMm8"), StringDecoder.decode("PVCMme"), third5, fourth5);
        String third6 = StringDecoder.decode("PVCMmn");
        String fourth6 = StringDecoder.decode("PVCMmS");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmE"), StringDecoder.decode("PVCMmd"), third6, fourth6);
        String third7 = StringDecoder.decode("PVCMm2");
        String fourth7 = StringDecoder.decode("PVCMmf");
        SetUtils.addAll(set, StringDecoder.decode("PVCMm9"), StringDecoder.decode("PVCMmx"), third7, fourth7);
        String third8 = StringDecoder.decode("PVCMmu");
        String fourth8 = StringDecoder.decode("PVCMmI");
        SetUtils.addAll(set, StringDecoder.decode("PVCMm3"), StringDecoder.decode("PVCMm1"), third8, fourth8);
        String third9 = StringDecoder.decode("PVCMmU");
        String fourth9 = StringDecoder.decode("PVCMmM");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmw"), StringDecoder.decode("PVCMmb"), third9, fourth9);
        String third10 = StringDecoder.decode("PVCMmX");
        String fourth10 = StringDecoder.decode("PVCMmJ");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmg"), StringDecoder.decode("PVCMml"), third10, fourth10);
        String third11 = StringDecoder.decode("PVCMmG");
        String fourth11 = StringDecoder.decode("PVCMmy");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmN"), StringDecoder.decode("PVCMmp"), third11, fourth11);
        String third12 = StringDecoder.decode("PVCMm0");
        String fourth12 = StringDecoder.decode("PVCMm6");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmr"), StringDecoder.decode("PVCMmD"), third12, fourth12);
        String third13 = StringDecoder.decode("PVCMmL");
        String fourth13 = StringDecoder.decode("PVCMmW");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmQ"), StringDecoder.decode("PVCMmz"), third13, fourth13);
        String third14 = StringDecoder.decode("PVCMmq");
        String fourth14 = StringDecoder.decode("PVCMma");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmm"), StringDecoder.decode("PVCMmi"), third14, fourth14);
        String third15 = StringDecoder.decode("PVCMmZ");
        String fourth15 = StringDecoder.decode("PVCMmK");
        SetUtils.addAll(set, StringDecoder.decode("PVCMm4"), StringDecoder.decode("PVCMms"), third15, fourth15);
        String third16 = StringDecoder.decode("PVCMmo");
        String fourth16 = StringDecoder.decode("PVCMm5");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmc"), StringDecoder.decode("PVCMmt"), third16, fourth16);
        String third17 = StringDecoder.decode("PVCMmj");
        String fourth17 = StringDecoder.decode("PVCMm7");
        SetUtils.addAll(set, StringDecoder.decode("PVCMmv"), StringDecoder.decode("PVCMmC"), third17, fourth17);
        String third18 = StringDecoder.decode("PVCMmh");
        String fourth18 = StringDecoder.decode("PVCMiF");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiV"), StringDecoder.decode("PVCMiP"), third18, fourth18);
        String third19 = StringDecoder.decode("PVCMiY");
        String fourth19 = StringDecoder.decode("PVCMiA");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiO"), StringDecoder.decode("PVCMiB"), third19, fourth19);
        String third20 = StringDecoder.decode("PVCMik");
        String fourth20 = StringDecoder.decode("PVCMiH");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiT"), StringDecoder.decode("PVCMiR"), third20, fourth20);
        String third21 = StringDecoder.decode("PVCMi8");
        String fourth21 = StringDecoder.decode("PVCMie");
        SetUtils.addAll(set, StringDecoder.decode("PVCMin"), StringDecoder.decode("PVCMiS"), third21, fourth21);
        String third22 = StringDecoder.decode("PVCMiE");
        String fourth22 = StringDecoder.decode("PVCMid");
        SetUtils.addAll(set, StringDecoder.decode("PVCMi2"), StringDecoder.decode("PVCMif"), third22, fourth22);
        String third23 = StringDecoder.decode("PVCMi9");
        String fourth23 = StringDecoder.decode("PVCMix");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiu"), StringDecoder.decode("PVCMiI"), third23, fourth23);
        String third24 = StringDecoder.decode("PVCMi3");
        String fourth24 = StringDecoder.decode("PVCMi1");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiU"), StringDecoder.decode("PVCMiM"), third24, fourth24);
        String third25 = StringDecoder.decode("PVCMiw");
        String fourth25 = StringDecoder.decode("PVCMib");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiX"), StringDecoder.decode("PVCMiJ"), third25, fourth25);
        String third26 = StringDecoder.decode("PVCMig");
        String fourth26 = StringDecoder.decode("PVCMil");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiG"), StringDecoder.decode("PVCMiy"), third26, fourth26);
        String third27 = StringDecoder.decode("PVCMiN");
        String fourth27 = StringDecoder.decode("PVCMip");
        SetUtils.addAll(set, StringDecoder.decode("PVCMi0"), StringDecoder.decode("PVCMi6"), third27, fourth27);
        String third28 = StringDecoder.decode("PVCMir");
        String fourth28 = StringDecoder.decode("PVCMiD");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiL"), StringDecoder.decode("PVCMiW"), third28, fourth28);
        String third29 = StringDecoder.decode("PVCMiQ");
        String fourth29 = StringDecoder.decode("PVCMiz");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiq"), StringDecoder.decode("PVCMia"), third29, fourth29);
        String third30 = StringDecoder.decode("PVCMim");
        String fourth30 = StringDecoder.decode("PVCMii");
        SetUtils.addAll(set, StringDecoder.decode("PVCMiZ"), StringDecoder.decode("PVCMiK"), third30, fourth30);
        String third31 = StringDecoder.decode("PVCMi4");
        String fourth31 = StringDecoder.decode("PVCMis");
        SetUtils.addAll(set, StringDecoder.decode("PVCMio"), StringDecoder.decode("PVCMi5"), third31, fourth31);
        String third32 = StringDecoder.decode("PVCMic");
        String fourth32 = StringDecoder.decode("PVCMit");
        SetUtils.addAll(set, StringDecoder.decode("PVCMij"), StringDecoder.decode("PVCMi7"), third32, fourth32);
        String third33 = StringDecoder.decode("PVCMiv");
        String fourth33 = StringDecoder.decode("PVCMiC");
        SetUtils.addAll(set, StringDecoder.decode("PVCMih"), StringDecoder.decode("PVCMZF"), third33, fourth33);
        String third34 = StringDecoder.decode("PVCMZV");
        String fourth34 = StringDecoder.decode("PVCMZP");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZY"), StringDecoder.decode("PVCMZA"), third34, fourth34);
        String third35 = StringDecoder.decode("PVCMZO");
        String fourth35 = StringDecoder.decode("PVCMZB");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZk"), StringDecoder.decode("PVCMZH"), third35, fourth35);
        String third36 = StringDecoder.decode("PVCMZT");
        String fourth36 = StringDecoder.decode("PVCMZR");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZ8"), StringDecoder.decode("PVCMZe"), third36, fourth36);
        String third37 = StringDecoder.decode("PVCMZn");
        String fourth37 = StringDecoder.decode("PVCMZS");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZE"), StringDecoder.decode("PVCMZd"), third37, fourth37);
        String third38 = StringDecoder.decode("PVCMZ2");
        String fourth38 = StringDecoder.decode("PVCMZf");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZ9"), StringDecoder.decode("PVCMZx"), third38, fourth38);
        String third39 = StringDecoder.decode("PVCMZu");
        String fourth39 = StringDecoder.decode("PVCMZI");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZ3"), StringDecoder.decode("PVCMZ1"), third39, fourth39);
        String third40 = StringDecoder.decode("PVCMZU");
        String fourth40 = StringDecoder.decode("PVCMZM");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZw"), StringDecoder.decode("PVCMZb"), third40, fourth40);
        String third41 = StringDecoder.decode("PVCMZX");
        String fourth41 = StringDecoder.decode("PVCMZJ");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZg"), StringDecoder.decode("PVCMZl"), third41, fourth41);
        String third42 = StringDecoder.decode("PVCMZG");
        String fourth42 = StringDecoder.decode("PVCMZy");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZN"), StringDecoder.decode("PVCMZp"), third42, fourth42);
        String third43 = StringDecoder.decode("PVCMZ0");
        String fourth43 = StringDecoder.decode("PVCMZ6");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZr"), StringDecoder.decode("PVCMZD"), third43, fourth43);
        String third44 = StringDecoder.decode("PVCMZL");
        String fourth44 = StringDecoder.decode("PVCMZW");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZQ"), StringDecoder.decode("PVCMZz"), third44, fourth44);
        String third45 = StringDecoder.decode("PVCMZq");
        String fourth45 = StringDecoder.decode("PVCMZa");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZm"), StringDecoder.decode("PVCMZi"), third45, fourth45);
        String third46 = StringDecoder.decode("PVCMZZ");
        String fourth46 = StringDecoder.decode("PVCMZK");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZ4"), StringDecoder.decode("PVCMZs"), third46, fourth46);
        String third47 = StringDecoder.decode("PVCMZo");
        String fourth47 = StringDecoder.decode("PVCMZ5");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZc"), StringDecoder.decode("PVCMZt"), third47, fourth47);
        String third48 = StringDecoder.decode("PVCMZj");
        String fourth48 = StringDecoder.decode("PVCMZ7");
        SetUtils.addAll(set, StringDecoder.decode("PVCMZv"), StringDecoder.decode("PVCMZC"), third48, fourth48);
        String third49 = StringDecoder.decode("PVCMZh");
        String fourth49 = StringDecoder.decode("PVCMKF");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKV"), StringDecoder.decode("PVCMKP"), third49, fourth49);
        String third50 = StringDecoder.decode("PVCMKY");
        String fourth50 = StringDecoder.decode("PVCMKA");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKO"), StringDecoder.decode("PVCMKB"), third50, fourth50);
        String third51 = StringDecoder.decode("PVCMKk");
        String fourth51 = StringDecoder.decode("PVCMKH");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKT"), StringDecoder.decode("PVCMKR"), third51, fourth51);
        String third52 = StringDecoder.decode("PVCMK8");
        String fourth52 = StringDecoder.decode("PVCMKe");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKn"), StringDecoder.decode("PVCMKS"), third52, fourth52);
        String third53 = StringDecoder.decode("PVCMKE");
        String fourth53 = StringDecoder.decode("PVCMKd");
        SetUtils.addAll(set, StringDecoder.decode("PVCMK2"), StringDecoder.decode("PVCMKf"), third53, fourth53);
        String third54 = StringDecoder.decode("PVCMK9");
        String fourth54 = StringDecoder.decode("PVCMKx");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKu"), StringDecoder.decode("PVCMKI"), third54, fourth54);
        String third55 = StringDecoder.decode("PVCMK3");
        String fourth55 = StringDecoder.decode("PVCMK1");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKU"), StringDecoder.decode("PVCMKM"), third55, fourth55);
        String third56 = StringDecoder.decode("PVCMKw");
        String fourth56 = StringDecoder.decode("PVCMKb");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKX"), StringDecoder.decode("PVCMKJ"), third56, fourth56);
        String third57 = StringDecoder.decode("PVCMKg");
        String fourth57 = StringDecoder.decode("PVCMKl");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKG"), StringDecoder.decode("PVCMKy"), third57, fourth57);
        String third58 = StringDecoder.decode("PVCMKN");
        String fourth58 = StringDecoder.decode("PVCMKp");
        SetUtils.addAll(set, StringDecoder.decode("PVCMK0"), StringDecoder.decode("PVCMK6"), third58, fourth58);
        String third59 = StringDecoder.decode("PVCMKr");
        String fourth59 = StringDecoder.decode("PVCMKD");
        SetUtils.addAll(set, StringDecoder.decode("PVCMKL"), StringDecoder.decode("PVCMKW"), third59, fourth59);
        // One string is left over after the groups of four, so it is added on its own.
        set.add(StringDecoder.decode("PVCMKQ"));
        // Each call builds and returns a new mutable set, so a caller that changes it does not
        // affect other callers.
        return set;
    }
}
