/*
 * Holds enums for plan units, learning levels and learning paths, plus a lookup that turns an
 * EducationPath into a string resource ID for display. The path can be given as the constant or as
 * its name. Both lookups walk a chain of equality checks. Each falls back to R.string.unkown when
 * nothing matches, so callers always get a resource ID they can show.
 */
package com.fenravo.common.utils;

import com.fenravo.common.R;

import java.util.Objects;

public class Constants {


    /**
     * The constant names are lowercase, so name() and the default toString() give lowercase
     * strings such as "surah".
     */
    public enum PlanType {
        surah, part, page
    }
    /**
     * valueOf accepts only the exact constant names, including intermediat as written here.
     */
    public enum EducationLevel {
            beginner,
            intermediat,
            advanced
    }

    public enum EducationPath {


        recite, initiation, recitationCorrection, readAndEjaza, memorize, review, installing, saveInstalling, foundation, revision, affirmation;

        /**
         * Compares by identity, which is sound for enum constants, and a null argument matches no
         * branch and yields R.string.unkown. Resource names do not always follow constant names:
         * initiation maps to R.string.indoctrination and installing to R.string.installation.
         */
        public static int getTranslatedEducationPathID(EducationPath educationPath) {

            if (educationPath == recitationCorrection) {
                return R.string.recitation_correction;
            } else if (educationPath == initiation) {
                return R.string.indoctrination;
            } else if (educationPath == recite) {
                return R.string.recite;
            } else if (educationPath == EducationPath.readAndEjaza) {
                return R.string.read_and_license;
            } else if (educationPath == EducationPath.memorize) {
                return R.string.memorize;
            } else if (educationPath == EducationPath.review) {
                return R.string.review;
            } else if (educationPath == EducationPath.installing) {
                return R.string.installation;
            } else if (educationPath == EducationPath.foundation) {
                return R.string.foundation;
            } else if (educationPath == EducationPath.revision) {
                return R.string.revision;
            } else if (educationPath == EducationPath.affirmation) {
                return R.string.affirmation;
            } else if (educationPath == EducationPath.saveInstalling) {
                return R.string.save_and_install;
            } else {
                return R.string.unkown;
            }
        }
        /**
         * Compares name against each constant's toString(), which for these constants is the
         * declared name, so matching is case-sensitive. For example, "memorize" gives
         * R.string.memorize but "Memorize" gives R.string.unkown. Objects.equals lets a null name
         * fall through to the unknown resource instead of throwing.
         */
        public static int getTranslatedEducationPathID(String name) {
            if (Objects.equals(name, recitationCorrection.toString())) {
                return R.string.recitation_correction;
            }else if (Objects.equals(name, initiation.toString())) {
                return R.string.indoctrination;
            } else if (Objects.equals(name, recite.toString())) {
                return R.string.recite;
            } else if (Objects.equals(name, EducationPath.readAndEjaza.toString())) {
                return R.string.read_and_license;
            } else if (Objects.equals(name, EducationPath.memorize.toString())) {
                return R.string.memorize;
            } else if (Objects.equals(name, EducationPath.review.toString())) {
                return R.string.review;
            } else if (Objects.equals(name, EducationPath.installing.toString())) {
                return R.string.installation;
            } else if (Objects.equals(name, EducationPath.foundation.toString())) {
                return R.string.foundation;
            } else if (Objects.equals(name, EducationPath.revision.toString())) {
                return R.string.revision;
            } else if (Objects.equals(name, EducationPath.affirmation.toString())) {
                return R.string.affirmation;
            } else if (Objects.equals(name, EducationPath.readAndEjaza.toString())) {
                return R.string.read_and_license;

            } else if (Objects.equals(name, EducationPath.saveInstalling.toString())) {
                return R.string.save_and_install;
            } else {
                return R.string.unkown;
            }
        }
    }
}
