/*
 * Holds fixed int data and no behaviour: small int constants whose values lie between 0 and 66,
 * and int arrays whose entries fall in two bands, one from 16842752 to 16844359 and one from
 * 2130968578 to 2130969822. Nothing in this class ties a given INDEX constant to a given array, so
 * any pairing between them is set by the code that reads them. The INDEX fields are compile-time
 * constants that javac copies into each caller, so changing one needs callers recompiled. The
 * arrays are built once, when the class is initialized, and every reader then shares them.
 */
package ui.resourceids;

/**
 * Final, so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but every member is static and is reached through the class name alone.
 */
public final class ResourceIds
{

    /**
     * Uppercase *0 names climb by one per letter from A0 = 8 to Z0 = 33 with no gap. The lowercase
     * a0 to o0 run (6 to 20) overlaps it, so INDEX_A0 and INDEX_c0 are both 8. Equal values like
     * these cannot appear together as case labels in one switch, because javac rejects duplicate
     * case constants.
     */
    public static final int INDEX_A0 = 8;
    /**
     * In value order the uppercase *1 names go INDEX_W1 = 0, INDEX_X1 = 1, then A1 = 2 up to U1 =
     * 22, one step per letter; lowercase *1 names reuse the low values, so INDEX_A1 and INDEX_k1
     * are both 2.
     */
    public static final int INDEX_A1 = 2;
    /**
     * INDEX_A3 and INDEX_L3 are both 8, and INDEX_B3 and INDEX_M3 are both 9, because the D3-to-M3
     * run counts 0 to 9 beside them; the count restarts at P3 = 0, U3 = 0 and X3 = 0.
     */
    public static final int INDEX_A3 = 8;
    /**
     * The A5 to H5 run (2 to 9) overlaps the M5 to T5 run (0 to 7), so INDEX_A5 and INDEX_O5 are
     * both 2, and INDEX_F5 and INDEX_T5 are both 7.
     */
    public static final int INDEX_A5 = 2;
    /**
     * A6 to C6 take 23 to 25, above every other uppercase *6 value; E6, S6 and U6 each start a
     * count at 0.
     */
    public static final int INDEX_A6 = 23;
    /**
     * The *7 names form one count across both cases: a7 = 6 through z7 = 31 continue into A7 = 32
     * through Y7 = 56, then Z7 = 59 and a8 = 60 through g8 = 66. No constant in the class holds 57
     * or 58.
     */
    public static final int INDEX_A7 = 32;
    public static final int INDEX_B0 = 9;
    public static final int INDEX_B1 = 3;
    public static final int INDEX_B3 = 9;
    /**
     * B4 = 0 starts an uppercase *4 count that rises by one per letter to Z4 = 24; the lowercase
     * a4, e4 and j4 each restart at 0, so INDEX_B4, INDEX_a4, INDEX_e4 and INDEX_j4 are equal.
     */
    public static final int INDEX_B4 = 0;
    public static final int INDEX_B5 = 3;
    public static final int INDEX_B6 = 24;
    public static final int INDEX_B7 = 33;
    public static final int INDEX_C0 = 10;
    public static final int INDEX_C1 = 4;
    public static final int INDEX_C4 = 1;
    public static final int INDEX_C5 = 4;
    public static final int INDEX_C6 = 25;
    public static final int INDEX_C7 = 34;
    public static final int INDEX_D0 = 11;
    public static final int INDEX_D1 = 5;
    public static final int INDEX_D3 = 0;
    public static final int INDEX_D4 = 2;
    public static final int INDEX_D5 = 5;
    public static final int INDEX_D7 = 35;
    /**
     * Single-letter names run E = 0 to P = 11 in letter order, and U = 0 to Z = 5 start over, so
     * INDEX_E and INDEX_U are equal; the lowercase l = 0 to s = 7 and v = 0 to x = 2 do the same.
     */
    public static final int INDEX_E = 0;
    public static final int INDEX_E0 = 12;
    public static final int INDEX_E1 = 6;
    public static final int INDEX_E3 = 1;
    public static final int INDEX_E4 = 3;
    public static final int INDEX_E5 = 6;
    public static final int INDEX_E6 = 0;
    public static final int INDEX_E7 = 36;
    public static final int INDEX_F = 1;
    public static final int INDEX_F0 = 13;
    public static final int INDEX_F1 = 7;
    public static final int INDEX_F3 = 2;
    public static final int INDEX_F4 = 4;
    public static final int INDEX_F5 = 7;
    public static final int INDEX_F6 = 1;
    public static final int INDEX_F7 = 37;
    public static final int INDEX_G = 2;
    public static final int INDEX_G0 = 14;
    public static final int INDEX_G1 = 8;
    public static final int INDEX_G3 = 3;
    public static final int INDEX_G4 = 5;
    public static final int INDEX_G5 = 8;
    public static final int INDEX_G6 = 2;
    public static final int INDEX_G7 = 38;
    public static final int INDEX_H = 3;
    public static final int INDEX_H0 = 15;
    public static final int INDEX_H1 = 9;
    public static final int INDEX_H3 = 4;
    public static final int INDEX_H4 = 6;
    public static final int INDEX_H5 = 9;
    public static final int INDEX_H6 = 3;
    public static final int INDEX_H7 = 39;
    public static final int INDEX_I = 4;
    public static final int INDEX_I0 = 16;
    public static final int INDEX_I1 = 10;
    public static final int INDEX_I3 = 5;
    public static final int INDEX_I4 = 7;
    public static final int INDEX_I6 = 4;
    public static final int INDEX_I7 = 40;
    public static final int INDEX_J = 5;
    public static final int INDEX_J0 = 17;
    public static final int INDEX_J1 = 11;
    public static final int INDEX_J3 = 6;
    public static final int INDEX_J4 = 8;
    public static final int INDEX_J6 = 5;
    public static final int INDEX_J7 = 41;
    public static final int INDEX_K = 6;
    public static final int INDEX_K0 = 18;
    public static final int INDEX_K1 = 12;
    public static final int INDEX_K3 = 7;
    public static final int INDEX_K4 = 9;
    public static final int INDEX_K6 = 6;
    public static final int INDEX_K7 = 42;
    public static final int INDEX_L = 7;
    public static final int INDEX_L0 = 19;
    public static final int INDEX_L1 = 13;
    public static final int INDEX_L3 = 8;
    public static final int INDEX_L4 = 10;
    public static final int INDEX_L6 = 7;
    public static final int INDEX_L7 = 43;
    public static final int INDEX_M = 8;
    public static final int INDEX_M0 = 20;
    public static final int INDEX_M1 = 14;
    public static final int INDEX_M3 = 9;
    public static final int INDEX_M4 = 11;
    public static final int INDEX_M5 = 0;
    public static final int INDEX_M6 = 8;
    public static final int INDEX_M7 = 44;
    public static final int INDEX_N = 9;
    public static final int INDEX_N0 = 21;
    public static final int INDEX_N1 = 15;
    public static final int INDEX_N4 = 12;
    public static final int INDEX_N5 = 1;
    public static final int INDEX_N6 = 9;
    public static final int INDEX_N7 = 45;
    public static final int INDEX_O = 10;
    public static final int INDEX_O0 = 22;
    public static final int INDEX_O1 = 16;
    public static final int INDEX_O4 = 13;
    public static final int INDEX_O5 = 2;
    public static final int INDEX_O6 = 10;
    public static final int INDEX_O7 = 46;
    public static final int INDEX_P = 11;
    public static final int INDEX_P0 = 23;
    public static final int INDEX_P1 = 17;
    public static final int INDEX_P3 = 0;
    public static final int INDEX_P4 = 14;
    public static final int INDEX_P5 = 3;
    /**
     * INDEX_P6 is 12 although INDEX_O6 is 10, and INDEX_Q6 is 14, so the uppercase *6 values
     * cannot be computed from letter order past O6; 11 and 13 are held in this family only by
     * INDEX_o6 and INDEX_q6.
     */
    public static final int INDEX_P6 = 12;
    public static final int INDEX_P7 = 47;
    public static final int INDEX_Q0 = 24;
    public static final int INDEX_Q1 = 18;
    public static final int INDEX_Q3 = 1;
    public static final int INDEX_Q4 = 15;
    public static final int INDEX_Q5 = 4;
    public static final int INDEX_Q6 = 14;
    public static final int INDEX_Q7 = 48;
    public static final int INDEX_R0 = 25;
    public static final int INDEX_R1 = 19;
    public static final int INDEX_R3 = 2;
    public static final int INDEX_R4 = 16;
    public static final int INDEX_R5 = 5;
    public static final int INDEX_R7 = 49;
    public static final int INDEX_S0 = 26;
    public static final int INDEX_S1 = 20;
    /**
     * Uppercase *2 names form two short counts, S2 to U2 (0 to 2) and W2 to Z2 (0 to 3), so
     * INDEX_S2 and INDEX_W2 are equal.
     */
    public static final int INDEX_S2 = 0;
    public static final int INDEX_S4 = 17;
    public static final int INDEX_S5 = 6;
    public static final int INDEX_S6 = 0;
    public static final int INDEX_S7 = 50;
    public static final int INDEX_T0 = 27;
    public static final int INDEX_T1 = 21;
    public static final int INDEX_T2 = 1;
    public static final int INDEX_T4 = 18;
    public static final int INDEX_T5 = 7;
    public static final int INDEX_T7 = 51;
    public static final int INDEX_U = 0;
    public static final int INDEX_U0 = 28;
    public static final int INDEX_U1 = 22;
    public static final int INDEX_U2 = 2;
    /**
     * U3 = 0, V3 = 1 and X3 = 0, Y3 = 1 are two-step counts whose values repeat those of D3, E3,
     * P3 and Q3.
     */
    public static final int INDEX_U3 = 0;
    public static final int INDEX_U4 = 19;
    public static final int INDEX_U6 = 0;
    public static final int INDEX_U7 = 52;
    public static final int INDEX_V = 1;
    public static final int INDEX_V0 = 29;
    public static final int INDEX_V3 = 1;
    public static final int INDEX_V4 = 20;
    public static final int INDEX_V6 = 1;
    public static final int INDEX_V7 = 53;
    public static final int INDEX_W = 2;
    public static final int INDEX_W0 = 30;
    public static final int INDEX_W1 = 0;
    public static final int INDEX_W2 = 0;
    public static final int INDEX_W4 = 21;
    public static final int INDEX_W6 = 2;
    public static final int INDEX_W7 = 54;
    public static final int INDEX_X = 3;
    public static final int INDEX_X0 = 31;
    public static final int INDEX_X1 = 1;
    public static final int INDEX_X2 = 1;
    public static final int INDEX_X3 = 0;
    public static final int INDEX_X4 = 22;
    public static final int INDEX_X6 = 3;
    public static final int INDEX_X7 = 55;
    public static final int INDEX_Y = 4;
    public static final int INDEX_Y0 = 32;
    public static final int INDEX_Y2 = 2;
    public static final int INDEX_Y3 = 1;
    public static final int INDEX_Y4 = 23;
    public static final int INDEX_Y6 = 4;
    public static final int INDEX_Y7 = 56;
    public static final int INDEX_Z = 5;
    public static final int INDEX_Z0 = 33;
    public static final int INDEX_Z2 = 3;
    public static final int INDEX_Z4 = 24;
    public static final int INDEX_Z6 = 5;
    /**
     * Z7 is 59, three above INDEX_Y7 = 56 rather than one, so past Y7 a *7 value cannot be derived
     * from letter position alone.
     */
    public static final int INDEX_Z7 = 59;


    /**
     * Lowercase *0 names run a0 = 6 to o0 = 20, and s0 = 0 to z0 = 7 fill the low end, so INDEX_a0
     * and INDEX_y0 are both 6, and INDEX_b0 and INDEX_z0 are both 7.
     */
    public static final int INDEX_a0 = 6;
    /**
     * a1 = 34 to d1 = 37, then e1 = 39 to g1 = 41: the *1 values jump from U1 = 22 to 34, and no
     * *1 name holds 38.
     */
    public static final int INDEX_a1 = 34;
    /**
     * a3 = 4 up to m3 = 16 rises by one per letter; after it the count skips 17 and 18 to n3 = 19.
     */
    public static final int INDEX_a3 = 4;
    public static final int INDEX_a4 = 0;
    /**
     * a5 = 25 to c5 = 27 is followed by d5 = 30 to h5 = 34; the lowercase *5 count skips 28 and
     * 29, so d5 is three above c5.
     */
    public static final int INDEX_a5 = 25;
    public static final int INDEX_a7 = 6;
    /**
     * a8 = 60 through g8 = 66 continue the *7 count; g8 holds 66, the largest value of any INDEX
     * constant. Used as a position, it needs an array of at least 67 entries.
     */
    public static final int INDEX_a8 = 60;
    public static final int INDEX_b0 = 7;
    public static final int INDEX_b1 = 35;
    public static final int INDEX_b3 = 5;
    public static final int INDEX_b4 = 1;
    public static final int INDEX_b5 = 26;
    public static final int INDEX_b7 = 7;
    public static final int INDEX_b8 = 61;
    public static final int INDEX_c0 = 8;
    public static final int INDEX_c1 = 36;
    public static final int INDEX_c3 = 6;
    public static final int INDEX_c4 = 2;
    public static final int INDEX_c5 = 27;
    public static final int INDEX_c7 = 8;
    public static final int INDEX_c8 = 62;
    public static final int INDEX_d0 = 9;
    public static final int INDEX_d1 = 37;
    public static final int INDEX_d3 = 7;

    public static final int INDEX_d5 = 30;
    /**
     * d6 = 0 through z6 = 22 climb by one per letter with no gap, so INDEX_o6 = 11 and INDEX_q6 =
     * 13 fill the values the uppercase P6 and Q6 pass over.
     */
    public static final int INDEX_d6 = 0;
    public static final int INDEX_d7 = 9;
    public static final int INDEX_d8 = 63;


    public static final int INDEX_e0 = 10;
    public static final int INDEX_e1 = 39;
    public static final int INDEX_e3 = 8;
    public static final int INDEX_e4 = 0;

    public static final int INDEX_e5 = 31;
    public static final int INDEX_e6 = 1;
    public static final int INDEX_e7 = 10;
    public static final int INDEX_e8 = 64;


    public static final int INDEX_f0 = 11;
    public static final int INDEX_f1 = 40;
    public static final int INDEX_f3 = 9;
    public static final int INDEX_f4 = 1;

    public static final int INDEX_f5 = 32;
    public static final int INDEX_f6 = 2;
    public static final int INDEX_f7 = 11;
    public static final int INDEX_f8 = 65;


    public static final int INDEX_g0 = 12;
    public static final int INDEX_g1 = 41;
    public static final int INDEX_g3 = 10;
    public static final int INDEX_g4 = 2;

    public static final int INDEX_g5 = 33;
    public static final int INDEX_g6 = 3;
    public static final int INDEX_g7 = 12;
    public static final int INDEX_g8 = 66;


    public static final int INDEX_h0 = 13;

    public static final int INDEX_h3 = 11;

    public static final int INDEX_h5 = 34;
    public static final int INDEX_h6 = 4;
    public static final int INDEX_h7 = 13;


    public static final int INDEX_i0 = 14;
    /**
     * i1 = 0 to o1 = 6 form one count; r1, u1 and y1 each restart at 0, so several lowercase *1
     * names share 0 and 1.
     */
    public static final int INDEX_i1 = 0;
    public static final int INDEX_i3 = 12;

    public static final int INDEX_i6 = 5;
    public static final int INDEX_i7 = 14;
    /**
     * i8 = 0 to k8 = 2 restart the *8 values at 0, far below a8 = 60 to g8 = 66.
     */
    public static final int INDEX_i8 = 0;


    public static final int INDEX_j0 = 15;
    public static final int INDEX_j1 = 1;
    public static final int INDEX_j3 = 13;
    public static final int INDEX_j4 = 0;

    public static final int INDEX_j6 = 6;
    public static final int INDEX_j7 = 15;
    public static final int INDEX_j8 = 1;


    public static final int INDEX_k0 = 16;
    public static final int INDEX_k1 = 2;
    public static final int INDEX_k3 = 14;
    public static final int INDEX_k4 = 1;

    public static final int INDEX_k6 = 7;
    public static final int INDEX_k7 = 16;
    public static final int INDEX_k8 = 2;


    public static final int INDEX_l = 0;
    public static final int INDEX_l0 = 17;
    public static final int INDEX_l1 = 3;
    /**
     * Lowercase *2 names form short counts from 0: l2 and m2, p2, r2 and s2, and w2 to y2.
     * INDEX_l2, INDEX_p2, INDEX_r2 and INDEX_w2 are all 0.
     */
    public static final int INDEX_l2 = 0;
    public static final int INDEX_l3 = 15;
    public static final int INDEX_l4 = 2;

    public static final int INDEX_l6 = 8;
    public static final int INDEX_l7 = 17;


    public static final int INDEX_m = 1;
    public static final int INDEX_m0 = 18;
    public static final int INDEX_m1 = 4;
    public static final int INDEX_m2 = 1;
    public static final int INDEX_m3 = 16;
    public static final int INDEX_m4 = 3;

    public static final int INDEX_m6 = 9;
    public static final int INDEX_m7 = 18;


    public static final int INDEX_n = 2;
    public static final int INDEX_n0 = 19;
    public static final int INDEX_n1 = 5;

    /**
     * n3 and o3 continue at 19 and 20, matching INDEX_n0/INDEX_o0 and INDEX_n7/INDEX_o7 in value.
     */
    public static final int INDEX_n3 = 19;
    public static final int INDEX_n4 = 4;

    public static final int INDEX_n6 = 10;
    public static final int INDEX_n7 = 19;


    public static final int INDEX_o = 3;
    public static final int INDEX_o0 = 20;
    public static final int INDEX_o1 = 6;

    public static final int INDEX_o3 = 20;

    /**
     * o5, t5, v5 and y5 are all 0 and z5 is 1, so these lowercase *5 names share values with M5
     * and N5.
     */
    public static final int INDEX_o5 = 0;
    public static final int INDEX_o6 = 11;
    public static final int INDEX_o7 = 20;


    public static final int INDEX_p = 4;

    public static final int INDEX_p2 = 0;

    public static final int INDEX_p6 = 12;
    public static final int INDEX_p7 = 21;


    public static final int INDEX_q = 5;

    public static final int INDEX_q3 = 0;

    public static final int INDEX_q6 = 13;
    public static final int INDEX_q7 = 22;


    public static final int INDEX_r = 6;
    public static final int INDEX_r1 = 0;

    public static final int INDEX_r2 = 0;
    public static final int INDEX_r3 = 1;
    public static final int INDEX_r6 = 14;
    public static final int INDEX_r7 = 23;


    public static final int INDEX_s = 7;
    /**
     * s0 = 0 to z0 = 7 rise by one per letter; the a0 run starting at 6 means the two lowercase *0
     * runs meet at 6 and 7.
     */
    public static final int INDEX_s0 = 0;
    public static final int INDEX_s1 = 1;
    public static final int INDEX_s2 = 1;
    public static final int INDEX_s3 = 2;
    public static final int INDEX_s6 = 15;
    public static final int INDEX_s7 = 24;


    public static final int INDEX_t0 = 1;

    public static final int INDEX_t5 = 0;
    public static final int INDEX_t6 = 16;
    public static final int INDEX_t7 = 25;


    public static final int INDEX_u0 = 2;
    public static final int INDEX_u1 = 0;
    public static final int INDEX_u3 = 1;

    public static final int INDEX_u6 = 17;
    public static final int INDEX_u7 = 26;


    public static final int INDEX_v = 0;
    public static final int INDEX_v0 = 3;
    public static final int INDEX_v1 = 1;
    public static final int INDEX_v3 = 2;

    public static final int INDEX_v5 = 0;
    public static final int INDEX_v6 = 18;
    public static final int INDEX_v7 = 27;


    public static final int INDEX_w = 1;
    public static final int INDEX_w0 = 4;
    public static final int INDEX_w1 = 2;
    public static final int INDEX_w2 = 0;
    public static final int INDEX_w3 = 3;
    public static final int INDEX_w6 = 19;
    public static final int INDEX_w7 = 28;


    public static final int INDEX_x = 2;
    public static final int INDEX_x0 = 5;

    public static final int INDEX_x2 = 1;
    public static final int INDEX_x3 = 4;
    public static final int INDEX_x6 = 20;
    public static final int INDEX_x7 = 29;


    public static final int INDEX_y0 = 6;
    public static final int INDEX_y1 = 0;
    public static final int INDEX_y2 = 2;
    /**
     * The u3 to z3 count goes 1, 2, 3, 4, then 6 and 7, passing over 5, which b3 holds. Its values
     * match those of the a3 run, so INDEX_x3 and INDEX_a3 are both 4, and INDEX_y3 and INDEX_c3
     * are both 6.
     */
    public static final int INDEX_y3 = 6;

    public static final int INDEX_y5 = 0;
    public static final int INDEX_y6 = 21;
    public static final int INDEX_y7 = 30;


    public static final int INDEX_z0 = 7;
    public static final int INDEX_z1 = 1;

    public static final int INDEX_z3 = 7;

    public static final int INDEX_z5 = 1;
    public static final int INDEX_z6 = 22;
    public static final int INDEX_z7 = 31;


    /**
     * Like every array field here, final fixes only the reference: a write such as STYLEABLE_a[0]
     * = 1 succeeds, and every later reader sees it, since all readers share this one instance. The
     * initializers run when the class is first initialized; reading an INDEX constant alone does
     * not trigger that, because those are constant variables. This array holds 29 entries, all in
     * the high band, in ascending order.
     */
    public static final int[] STYLEABLE_a = {
            2130968648, 2130968655, 2130968656, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879,
            2130968880, 2130968918, 2130968943, 2130968944, 2130968977, 2130969088, 2130969095, 2130969101,
            2130969102, 2130969106, 2130969126, 2130969149, 2130969277, 2130969382, 2130969451, 2130969470,
            2130969471, 2130969584, 2130969588, 2130969721, 2130969734};

    /**
     * Holds one value, 16842931, which is also position 0 of STYLEABLE_f2, STYLEABLE_M2 and
     * STYLEABLE_A4; with length 1, only position 0 is valid.
     */
    public static final int[] STYLEABLE_b = {
            16842931};

    /**
     * Single entry 16843071; the same value is at position 0 of STYLEABLE_q0 but at position 11 of
     * STYLEABLE_a2, so one value does not imply one position.
     */
    public static final int[] STYLEABLE_c = {
            16843071};

    /**
     * Empty: its length is 0, so a loop over it runs zero times and any element access, even at 0,
     * throws ArrayIndexOutOfBoundsException. The field itself still refers to a non-null array.
     */
    public static final int[] STYLEABLE_d = {
    };

    /**
     * Six entries, five of which also occur in STYLEABLE_a, but at other positions; for example,
     * 2130969734 is position 5 here and position 28 there. 2130968800 is the one value absent from
     * STYLEABLE_a.
     */
    public static final int[] STYLEABLE_e = {
            2130968648, 2130968655, 2130968800, 2130969088, 2130969588, 2130969734};

    public static final int[] STYLEABLE_f = {
            2130969003, 2130969132};

    /**
     * Eight entries: one low-band value, 16842994, at position 0, then seven high-band values in
     * ascending order.
     */
    public static final int[] STYLEABLE_g = {
            16842994, 2130968709, 2130968710, 2130969265, 2130969266, 2130969378, 2130969532, 2130969536};

    /**
     * Same six values in the same order as STYLEABLE_W5, but a separate array object. == between
     * the two fields is false while Arrays.equals is true, and a write to one leaves the other
     * unchanged.
     */
    public static final int[] STYLEABLE_h = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two entries; its last value, 16843161, is the first of STYLEABLE_j and the only entry of
     * STYLEABLE_X5.
     */
    public static final int[] STYLEABLE_i = {
            16842960, 16843161};

    public static final int[] STYLEABLE_j = {
            16843161, 16843849, 16843850, 16843851};

    public static final int[] STYLEABLE_k = {
            16842964, 16843919, 16844096, 2130968977, 2130969004, 2130969255, 2130969256, 2130969574};

    /**
     * Four ascending values that pass over 2130969570, so position 2 holds 2130969571 rather than
     * the first value plus 2.
     */
    public static final int[] STYLEABLE_t = {
            2130969568, 2130969569, 2130969571, 2130969572};

    public static final int[] STYLEABLE_u = {
            2130969251, 2130969252, 2130969253};

    public static final int[] STYLEABLE_y = {
            16843033, 2130969559, 2130969719, 2130969720};

    public static final int[] STYLEABLE_z = {
            16843074, 2130969715, 2130969716, 2130969717};

    /**
     * Seven entries, all in the low band; its first value, 16842804, also opens STYLEABLE_B,
     * STYLEABLE_r0, STYLEABLE_d4, STYLEABLE_h8 and STYLEABLE_m8.
     */
    public static final int[] STYLEABLE_A = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two entries: 16842804 at position 0, then high-band values. Its last two, 2130969636
     * and 2130969691, also end STYLEABLE_D6, and both arrays have 2130969066 and 2130969075 before
     * them; here two more values sit between those pairs.
     */
    public static final int[] STYLEABLE_B = {
            16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968981, 2130969035,
            2130969066, 2130969075, 2130969176, 2130969258, 2130969636, 2130969691};

    /**
     * Two low-band values, then a long high-band run, with the whole array in ascending order.
     * Arrays.binarySearch therefore works on it: searching for 16842926 returns 1, and searching
     * for an absent value returns a negative insertion point.
     */
    public static final int[] STYLEABLE_C = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968641,
            2130968684, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968712, 2130968713,
            2130968747, 2130968757, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
            2130968820, 2130968837, 2130968839, 2130968850, 2130968890, 2130968934, 2130968939, 2130968940,
            2130968946, 2130968951, 2130968968, 2130968969, 2130968973, 2130968974, 2130968976, 2130969101,
            2130969120, 2130969261, 2130969262, 2130969263, 2130969264, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969410, 2130969411,
            2130969412, 2130969450, 2130969452, 2130969478, 2130969480, 2130969481, 2130969482, 2130969505,
            2130969510, 2130969512, 2130969513, 2130969547, 2130969548, 2130969600, 2130969659, 2130969661,
            2130969662, 2130969663, 2130969665, 2130969666, 2130969667, 2130969668, 2130969679, 2130969680,
            2130969736, 2130969737, 2130969739, 2130969740, 2130969795, 2130969810, 2130969811, 2130969812,
            2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819};

    public static final int[] STYLEABLE_D = {
            2130968649, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130969103, 2130969104,
            2130969327, 2130969389, 2130969793, 2130969794};

    public static final int[] STYLEABLE_Q = {
            16843065, 2130969093, 2130969127, 2130969339, 2130969524, 2130969526, 2130969748, 2130969751,
            2130969753};

    public static final int[] STYLEABLE_R = {
            2130968657, 2130968977, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969096,
            2130969381, 2130969403, 2130969405, 2130969406};

    /**
     * Two entries; 16843072 also sits at position 1 of STYLEABLE_q0 and STYLEABLE_l8.
     */
    public static final int[] STYLEABLE_S = {
            16843072, 2130969143};

    /**
     * Twenty-two entries containing all seven values of STYLEABLE_E2 (2130969284, 2130969285,
     * 2130969286, 2130969403, 2130969405, 2130969406, 2130969409), at positions 13 to 19 here and
     * 0 to 6 there.
     */
    public static final int[] STYLEABLE_T = {
            16843039, 16843040, 16843840, 2130968657, 2130968671, 2130968672, 2130968673, 2130968674,
            2130968675, 2130968677, 2130968678, 2130968679, 2130969082, 2130969284, 2130969285, 2130969286,
            2130969403, 2130969405, 2130969406, 2130969409, 2130969517, 2130969520};

    public static final int[] STYLEABLE_p0 = {
            2130968625};

    /**
     * Thirteen entries: two low-band values; then 2130968723 to 2130968729, passing over
     * 2130968726; then five values between 2130968881 and 2130968887, all of which STYLEABLE_I5
     * also holds.
     */
    public static final int[] STYLEABLE_q0 = {
            16843071, 16843072, 2130968723, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729,
            2130968881, 2130968882, 2130968884, 2130968885, 2130968887};

    /**
     * Forty-two entries; positions 0 to 6 hold low-band values, and the high band starts at
     * position 7 with 2130968750.
     */
    public static final int[] STYLEABLE_r0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968750, 2130968751,
            2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764,
            2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774, 2130968775, 2130968777,
            2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968993,
            2130969094, 2130969107, 2130969112, 2130969493, 2130969517, 2130969520, 2130969528, 2130969681,
            2130969696};

    /**
     * Shares 2130969514 and 2130969539 with STYLEABLE_p3, whose first value, 2130968748, is one
     * below this array's first value, 2130968749.
     */
    public static final int[] STYLEABLE_h1 = {
            2130968749, 2130968769, 2130968770, 2130968771, 2130969514, 2130969537, 2130969539};

    public static final int[] STYLEABLE_p1 = {
            2130969128, 2130969130, 2130969131};

    public static final int[] STYLEABLE_q1 = {
            2130968789, 2130968792};

    /**
     * Three entries; the middle value, 2130969315, is the only entry of STYLEABLE_n5.
     */
    public static final int[] STYLEABLE_t1 = {
            2130968790, 2130969315, 2130969515};

    public static final int[] STYLEABLE_x1 = {
            2130968804, 2130968805, 2130968806, 2130968888, 2130969006, 2130969007, 2130969008, 2130969009,
            2130969010, 2130969011, 2130969012, 2130969013, 2130969020, 2130969077, 2130969330, 2130969500,
            2130969502, 2130969575, 2130969721, 2130969723, 2130969724, 2130969731, 2130969735};

    public static final int[] STYLEABLE_V1 = {
            2130969189, 2130969190};

    /**
     * Five entries beginning with 16843173, which is also position 0 of STYLEABLE_C2 and position
     * 2 of STYLEABLE_x4.
     */
    public static final int[] STYLEABLE_Y1 = {
            16843173, 16843551, 16844359, 2130968626, 2130969172};

    public static final int[] STYLEABLE_Z1 = {
            16843015, 2130968707, 2130968714, 2130968715};

    /**
     * An ascending list whose high-band part shares long runs, such as 2130969191 upward, with
     * STYLEABLE_b2, STYLEABLE_d2 and STYLEABLE_K2. The runs begin at different positions in each
     * array, so a position valid for one need not name the same value in another.
     */
    public static final int[] STYLEABLE_a2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968631, 2130968632, 2130968666, 2130968667, 2130968668, 2130968742, 2130968870, 2130968871,
            2130968955, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969064, 2130969084, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969249, 2130969254, 2130969372, 2130969373, 2130969418,
            2130969442, 2130969448, 2130969472, 2130969473, 2130969474, 2130969756, 2130969758, 2130969760,
            2130969800};

    /**
     * Differs from STYLEABLE_a2 near the front: after 16842948 it lists 16842965 to 16842969, so
     * 16842972 is at position 6 here but at position 2 in STYLEABLE_a2.
     */
    public static final int[] STYLEABLE_b2 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968666, 2130968667,
            2130968668, 2130968742, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968867,
            2130968870, 2130968871, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064, 2130969084, 2130969183, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969250, 2130969254};

    public static final int[] STYLEABLE_c2 = {
            2130968873, 2130969447};

    /**
     * Close to STYLEABLE_a2 but not equal: it adds 16843189 and 16843190 among the low-band values
     * and lacks 2130969209 and 2130969232, so shared values after those points sit at shifted
     * positions.
     */
    public static final int[] STYLEABLE_d2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968631, 2130968632, 2130968666, 2130968667, 2130968668, 2130968742,
            2130968866, 2130968870, 2130968871, 2130968933, 2130968955, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969084,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969254, 2130969372,
            2130969373, 2130969418, 2130969442, 2130969448, 2130969474, 2130969758, 2130969760};

    public static final int[] STYLEABLE_e2 = {
            2130969171, 2130969573};

    /**
     * Seven entries: 16842931, then ascending high-band values. 2130969186 to 2130969188 are
     * consecutive, so positions 1 to 3 hold 2130969185 plus the position.
     */
    public static final int[] STYLEABLE_f2 = {
            16842931, 2130969186, 2130969187, 2130969188, 2130969237, 2130969247, 2130969248};

    /**
     * Eleven entries: 2130968639, then 2130968912 to 2130968921 passing over 2130968918, then
     * 2130969336. Position 6 holds 2130968917 and position 7 holds 2130968919.
     */
    public static final int[] STYLEABLE_g2 = {
            2130968639, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968919,
            2130968920, 2130968921, 2130969336};

    public static final int[] STYLEABLE_h2 = {
            2130968637, 2130968638, 2130968665, 2130968812, 2130968960, 2130969081, 2130969546, 2130969703};

    /**
     * Single entry 2130968977, a value that also appears in STYLEABLE_a, STYLEABLE_k, STYLEABLE_R,
     * STYLEABLE_j2 and STYLEABLE_n2, among others.
     */
    public static final int[] STYLEABLE_i2 = {
            2130968977};

    public static final int[] STYLEABLE_j2 = {
            2130968803, 2130968977, 2130969014, 2130969094, 2130969528, 2130969533};

    public static final int[] STYLEABLE_k2 = {
            2130968669, 2130968670};

    public static final int[] STYLEABLE_n2 = {
            16842766, 2130968657, 2130968658, 2130968683, 2130968977, 2130968993, 2130969026, 2130969027,
            2130969094, 2130969105, 2130969329, 2130969468, 2130969493, 2130969517, 2130969520, 2130969528,
            2130969788};

    /**
     * Holds only 2130968669, the first entry of STYLEABLE_k2; the two agree at position 0, and
     * only STYLEABLE_k2 has a position 1.
     */
    public static final int[] STYLEABLE_o2 = {
            2130968669};

    public static final int[] STYLEABLE_q2 = {
            2130969160, 2130969259};

    /**
     * Seven consecutive values, so the entry at position p is 2130969067 + p; position 3 holds
     * 2130969070, and the last, position 6, holds 2130969073.
     */
    public static final int[] STYLEABLE_t2 = {
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073};

    public static final int[] STYLEABLE_u2 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969074, 2130969075, 2130969076,
            2130969765};

    public static final int[] STYLEABLE_v2 = {
            16843017, 16843264, 2130969078};

    public static final int[] STYLEABLE_z2 = {
            16842755, 16842960, 16842961};

    /**
     * STYLEABLE_z2 with its middle value removed: 16842961 is position 2 there and position 1
     * here.
     */
    public static final int[] STYLEABLE_A2 = {
            16842755, 16842961};

    /**
     * Twelve entries, all in the low band, in ascending order.
     */
    public static final int[] STYLEABLE_B2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};

    public static final int[] STYLEABLE_C2 = {
            16843173, 16844052};

    public static final int[] STYLEABLE_D2 = {
            2130968628, 2130968680, 2130968701, 2130968889, 2130968909, 2130969121, 2130969122, 2130969123,
            2130969124, 2130969401, 2130969495, 2130969496, 2130969497, 2130969802};

    public static final int[] STYLEABLE_E2 = {
            2130969284, 2130969285, 2130969286, 2130969403, 2130969405, 2130969406, 2130969409};

    public static final int[] STYLEABLE_F2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968911, 2130969080, 2130969372, 2130969374, 2130969756,
            2130969758, 2130969760};

    /**
     * Same length (21) as STYLEABLE_I2 and identical to it in positions 0 to 15; the last five
     * differ by one step. Position 16 holds 2130969804 here and 2130969803 there, and position 20
     * holds 2130969808 here and 2130969807 there.
     */
    public static final int[] STYLEABLE_G2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968911, 2130969080, 2130969372, 2130969374, 2130969758, 2130969760, 2130969804,
            2130969805, 2130969806, 2130969807, 2130969808};

    public static final int[] STYLEABLE_H2 = {
            2130968911, 2130968955, 2130969080, 2130969169, 2130969374, 2130969418, 2130969420, 2130969421,
            2130969422, 2130969423, 2130969540, 2130969758};

    public static final int[] STYLEABLE_I2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968911, 2130969080, 2130969372, 2130969374, 2130969758, 2130969760, 2130969803,
            2130969804, 2130969805, 2130969806, 2130969807};

    public static final int[] STYLEABLE_J2 = {
            2130969080, 2130969374, 2130969375, 2130969376, 2130969391, 2130969393, 2130969394, 2130969762,
            2130969763, 2130969764, 2130969797, 2130969798, 2130969799};

    public static final int[] STYLEABLE_K2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968666, 2130968667, 2130968668, 2130968742, 2130968870, 2130968871, 2130969084, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969254, 2130969328,
            2130969332, 2130969338, 2130969342};

    public static final int[] STYLEABLE_L2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968944, 2130968949, 2130969333, 2130969527};

    public static final int[] STYLEABLE_M2 = {
            16842931, 16842996, 16842997, 16843137};

    public static final int[] STYLEABLE_N2 = {
            2130969125, 2130969129};

    /**
     * Two consecutive low-band values, 16843436 and 16843437.
     */
    public static final int[] STYLEABLE_O2 = {
            16843436, 16843437};

    /**
     * Four consecutive values, so position p holds 2130968650 + p.
     */
    public static final int[] STYLEABLE_P2 = {
            2130968650, 2130968651, 2130968652, 2130968653};

    /**
     * Six consecutive values; the last, at position 5, is 2130969287 + 5 = 2130969292.
     */
    public static final int[] STYLEABLE_Q2 = {
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292};

    public static final int[] STYLEABLE_R2 = {
            16843296, 2130969534, 2130969535};

    public static final int[] STYLEABLE_V2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968897,
            2130968977, 2130969106, 2130969108, 2130969109, 2130969110, 2130969113, 2130969114, 2130969493,
            2130969517, 2130969520, 2130969576, 2130969577};

    public static final int[] STYLEABLE_p3 = {
            2130968748, 2130969514, 2130969539};

    /**
     * Ten entries ending in 2130969822, the largest value in any array here. It lies 16513825
     * below Integer.MAX_VALUE (2147483647), so adding more than that to it in int arithmetic wraps
     * to a negative number.
     */
    public static final int[] STYLEABLE_t3 = {
            16843277, 2130968922, 2130968923, 2130968924, 2130968925, 2130969388, 2130969479, 2130969820,
            2130969821, 2130969822};

    public static final int[] STYLEABLE_C3 = {
            16843191, 16843192, 16843193, 16843194, 2130969141, 2130969153, 2130969154, 2130969161,
            2130969162, 2130969166};

    public static final int[] STYLEABLE_N3 = {
            16843237, 2130968726, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130969493,
            2130969517, 2130969520, 2130969570, 2130969576, 2130969577};

    public static final int[] STYLEABLE_O3 = {
            2130968714, 2130968741, 2130969789};

    public static final int[] STYLEABLE_S3 = {
            2130968945, 2130968947, 2130968948, 2130968950, 2130969177};

    /**
     * STYLEABLE_O3 without its middle entry: 2130969789 is position 2 there but position 1 here,
     * and it is also the only entry of STYLEABLE_a6.
     */
    public static final int[] STYLEABLE_T3 = {
            2130968714, 2130969789};

    /**
     * The pair 2130969517, 2130969520 appears side by side in STYLEABLE_T (positions 20–21),
     * STYLEABLE_r0 (37–38), STYLEABLE_n2 (13–14) and STYLEABLE_T6 (57–58).
     */
    public static final int[] STYLEABLE_W3 = {
            2130969517, 2130969520};

    public static final int[] STYLEABLE_Z3 = {
            16843958, 16844159, 2130969258};

    /**
     * Differs from STYLEABLE_Z3 only at position 0 (16842804 here, 16843958 there); positions 1
     * and 2 hold the same values in both.
     */
    public static final int[] STYLEABLE_d4 = {
            16842804, 16844159, 2130969258};

    public static final int[] STYLEABLE_h4 = {
            2130968791, 2130969170};

    public static final int[] STYLEABLE_i4 = {
            2130969278, 2130969280, 2130969381, 2130969585, 2130969722};

    public static final int[] STYLEABLE_o4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] STYLEABLE_p4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968874,
            2130969113, 2130969114, 2130969390, 2130969525, 2130969742};

    public static final int[] STYLEABLE_q4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969467, 2130969578};

    /**
     * Six consecutive values, 2130969343 to 2130969348, so position p holds 2130969343 + p.
     */
    public static final int[] STYLEABLE_r4 = {
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348};

    public static final int[] STYLEABLE_s4 = {
            2130968631, 2130968632, 2130968955, 2130969371, 2130969373, 2130969418, 2130969472, 2130969473,
            2130969474, 2130969758};

    public static final int[] STYLEABLE_t4 = {
            2130969392, 2130969395};

    public static final int[] STYLEABLE_u4 = {
            2130968635, 2130968910, 2130969183, 2130969349, 2130969372, 2130969529};

    public static final int[] STYLEABLE_v4 = {
            2130968926, 2130969184};

    public static final int[] STYLEABLE_w4 = {
            2130969633, 2130969634, 2130969635};

    public static final int[] STYLEABLE_x4 = {
            16843093, 16843097, 16843173, 2130969283, 2130969517};

    public static final int[] STYLEABLE_y4 = {
            2130968657, 2130968977, 2130969139, 2130969140, 2130969145, 2130969146, 2130969150, 2130969151,
            2130969152, 2130969164, 2130969165, 2130969166, 2130969175, 2130969334};

    public static final int[] STYLEABLE_z4 = {
            2130969087, 2130969148, 2130969335, 2130969403, 2130969409};

    public static final int[] STYLEABLE_A4 = {
            16842931, 16842964, 16842973, 16843039, 2130968686, 2130968947, 2130968948, 2130968966,
            2130968977, 2130969087, 2130969140, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969163, 2130969166, 2130969167, 2130969334, 2130969517, 2130969520, 2130969579, 2130969580,
            2130969581, 2130969582, 2130969743};

    public static final int[] STYLEABLE_i5 = {
            2130968788, 2130969632};

    public static final int[] STYLEABLE_j5 = {
            2130968640, 2130968952, 2130968953, 2130968954, 2130969257, 2130969324, 2130969331, 2130969377,
            2130969386, 2130969397, 2130969494, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
            2130969744, 2130969745, 2130969746};

    public static final int[] STYLEABLE_k5 = {
            16843126, 16843465, 2130969400};

    public static final int[] STYLEABLE_l5 = {
            2130969567};

    public static final int[] STYLEABLE_m5 = {
            16842972, 16843551, 2130969225, 2130969372, 2130969800};

    public static final int[] STYLEABLE_n5 = {
            2130969315};

    public static final int[] STYLEABLE_p5 = {
            2130969340, 2130969792};

    public static final int[] STYLEABLE_q5 = {
            2130969402, 2130969408};

    public static final int[] STYLEABLE_r5 = {
            16842948, 16842987, 16842993, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032,
            2130969185, 2130969492, 2130969545, 2130969560};

    public static final int[] STYLEABLE_s5 = {
            2130969134};

    public static final int[] STYLEABLE_u5 = {
            2130968676};

    public static final int[] STYLEABLE_w5 = {16842970, 16843039, 16843296, 16843364, 2130968793, 2130968865, 2130968927, 2130969083,
            2130969115, 2130969182, 2130969475, 2130969476, 2130969503, 2130969504, 2130969583, 2130969592,
            2130969801};

    public static final int[] STYLEABLE_x5 = {
            2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900,
            2130968901, 2130968902};

    /**
     * Positions 0 to 6 hold the consecutive values 2130968881 + p, followed by 2130969517,
     * 2130969520, 2130969576 and 2130969577.
     */
    public static final int[] STYLEABLE_I5 = {
            2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130969517,
            2130969520, 2130969576, 2130969577};

    public static final int[] STYLEABLE_J5 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969085, 2130969086, 2130969173, 2130969174,
            2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969712, 2130969713, 2130969714,
            2130969718, 2130969748, 2130969749, 2130969750, 2130969752};

    public static final int[] STYLEABLE_K5 = {
            2130969542, 2130969543, 2130969544};

    public static final int[] STYLEABLE_L5 = {
            16843039, 2130968612, 2130968633, 2130968654, 2130968657, 2130968658, 2130968977, 2130969325};

    public static final int[] STYLEABLE_U5 = {
            16842930, 16843126, 16843131, 16843362, 2130969451};

    /**
     * Two entries; its second value, 2130968872, is position 0 of STYLEABLE_p8.
     */
    public static final int[] STYLEABLE_V5 = {
            16842960, 2130968872};

    public static final int[] STYLEABLE_W5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] STYLEABLE_X5 = {
            16843161};

    public static final int[] STYLEABLE_Y5 = {
            2130968928};

    public static final int[] STYLEABLE_Z5 = {
            16843044, 16843045, 16843074, 2130969531, 2130969553, 2130969596, 2130969597, 2130969601,
            2130969709, 2130969710, 2130969711, 2130969747, 2130969754, 2130969755};

    public static final int[] STYLEABLE_a6 = {
            2130969789};

    public static final int[] STYLEABLE_b6 = {
            16842754, 16842994, 16843087};

    /**
     * Twenty-six ascending values. Positions 0 to 21 hold 2130969604 + p, ending at 2130969625.
     * The run then passes over 2130969626 and 2130969628, so position 22 holds 2130969627, and
     * positions 23 to 25 hold 2130969629 to 2130969631.
     */
    public static final int[] STYLEABLE_c6 = {
            2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969629,
            2130969630, 2130969631};

    /**
     * Sixteen entries: twelve low-band values, then the four high-band values that also end
     * STYLEABLE_B.
     */
    public static final int[] STYLEABLE_D6 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969066, 2130969075, 2130969636, 2130969691};

    public static final int[] STYLEABLE_R6 = {
            2130969686};

    /**
     * Sixty-seven entries, at positions 0 to 66, with seven low-band values at positions 0 to 6;
     * position 66 holds 2130969591. It contains runs of consecutive values, such as 2130968690 to
     * 2130968700 at positions 7 to 17.
     */
    public static final int[] STYLEABLE_T6 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968690, 2130968691,
            2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968985,
            2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968996, 2130968997, 2130968998,
            2130968999, 2130969000, 2130969001, 2130969002, 2130969005, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969097, 2130969098, 2130969099, 2130969100, 2130969413, 2130969414, 2130969415,
            2130969416, 2130969417, 2130969444, 2130969445, 2130969446, 2130969464, 2130969465, 2130969466,
            2130969517, 2130969520, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969589,
            2130969590, 2130969591};

    /**
     * Three entries: 16842804, then the consecutive pair 2130968991 and 2130968992.
     */
    public static final int[] STYLEABLE_h8 = {
            16842804, 2130968991, 2130968992};

    /**
     * Thirty entries; positions 5 to 10 hold 2130968875 to 2130968880, the same six consecutive
     * values that STYLEABLE_a holds at positions 3 to 8.
     */
    public static final int[] STYLEABLE_l8 = {
            16842927, 16843072, 2130968708, 2130968801, 2130968802, 2130968875, 2130968876, 2130968877,
            2130968878, 2130968879, 2130968880, 2130969277, 2130969279, 2130969326, 2130969334, 2130969379,
            2130969380, 2130969451, 2130969584, 2130969586, 2130969587, 2130969721, 2130969725, 2130969726,
            2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733};

    /**
     * Eight entries: seven low-band values, then 2130968657 at position 7.
     */
    public static final int[] STYLEABLE_m8 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};

    public static final int[] STYLEABLE_n8 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969756};

    public static final int[] STYLEABLE_o8 = {
            16842960, 2130968647, 2130968868, 2130968869, 2130968971, 2130969184, 2130969369, 2130969418,
            2130969561, 2130969757, 2130969759};

    public static final int[] STYLEABLE_p8 = {
            2130968872, 2130969488, 2130969489, 2130969490, 2130969491};

    /**
     * Five entries starting with 16842752, the smallest value in any array of the class.
     */
    public static final int[] STYLEABLE_q8 = {
            16842752, 16842970, 2130969404, 2130969407, 2130969701};

    /**
     * Three entries ending in 2130968657 and 2130968658, the same consecutive pair that
     * STYLEABLE_n2 holds at positions 1 and 2 and STYLEABLE_L5 holds at positions 4 and 5.
     */
    public static final int[] STYLEABLE_r8 = {
            16842964, 2130968657, 2130968658};

    /**
     * One entry, 16842948, which is also position 0 of STYLEABLE_a2, STYLEABLE_b2, STYLEABLE_d2
     * and STYLEABLE_K2.
     */
    public static final int[] STYLEABLE_s8 = {
            16842948};

    /**
     * Three low-band values, 16842960, 16842994 and 16842995, the last two consecutive.
     */
    public static final int[] STYLEABLE_t8 = {16842960, 16842994, 16842995};
}
