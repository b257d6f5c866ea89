/*
 * Holds a fixed table of integer attribute ids grouped into arrays, together with int constants
 * that serve as positions inside those arrays. A caller picks an array and reads one of its
 * entries with a position constant; the class declares fields only, so no method here does that
 * lookup. The same id often sits at different positions in different arrays, so a position is
 * meaningful only with the array it is paired with. All fields are public static final and are set
 * once when the class initializes, so there is no call order to keep.
 */
package app.resources.ids;

/**
 * Declared abstract with no constructor, so it cannot be created with new, though a subclass is
 * not prevented; every member is static and is read as ResourceIds.name. final on each array fixes
 * only the reference, not the elements, and each array is one shared instance, so a write into it
 * would be seen by every reader; callers treat the contents as read-only.
 */
abstract public class ResourceIds
{

	/* Positions of single attributes inside the attribute arrays below */
	public static final int A0 = 6;
	/**
	 * These ints are compile-time constants, so Java copies their values into each class that uses
	 * them; after changing one, recompile every user or it keeps the old position. A position p is
	 * usable on an array of length n only when 0 <= p < n.
	 */
	public static final int A2 = 4;
	public static final int A3 = 10;
	public static final int A4 = 14;
	public static final int A5 = 5;
	/**
	 * As a worked case of the range rule, a position of 3 reads the fourth entry: applied to u (4
	 * entries) it yields 0x7f040527, while applied to v (3 entries) it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int A6 = 3;
	public static final int A7 = 55;
	public static final int B0 = 7;
	public static final int B2 = 5;
	public static final int B4 = 15;
	public static final int B5 = 6;
	public static final int B6 = 4;
	public static final int B7 = 56;
	public static final int C0 = 8;
	public static final int C2 = 6;
	public static final int C4 = 16;
	public static final int C5 = 9;
	public static final int C6 = 5;
	public static final int C7 = 57;
	public static final int D0 = 9;
	public static final int D2 = 7;
	public static final int D4 = 17;
	public static final int D5 = 10;
	public static final int D6 = 6;
	public static final int D7 = 58;
	public static final int E0 = 10;
	public static final int E2 = 8;
	/**
	 * E3, H3, L3, P3, U3, f3 and r3 all hold 0, as do K1, O1, T1 and others; equal values under
	 * different names are normal here, and each reads the first entry of whatever array it is
	 * applied to.
	 */
	public static final int E3 = 0;
	public static final int E4 = 18;
	public static final int E6 = 7;
	public static final int E7 = 59;
	public static final int F0 = 11;
	public static final int F2 = 9;
	public static final int F3 = 1;
	public static final int F4 = 19;
	public static final int F5 = 2;
	public static final int F6 = 8;
	public static final int F7 = 62;
	public static final int G0 = 12;
	public static final int G2 = 10;
	public static final int G4 = 20;
	public static final int G5 = 3;
	public static final int G6 = 9;
	public static final int G7 = 63;
	/**
	 * H through O count up from 1 to 8 in name order; S through Z, l through t and w through y
	 * form similar runs that start at 0.
	 */
	public static final int H = 1;
	public static final int H0 = 13;
	public static final int H2 = 11;
	public static final int H3 = 0;
	public static final int H4 = 21;
	public static final int H5 = 4;
	public static final int H6 = 10;
	public static final int H7 = 64;
	public static final int I = 2;
	public static final int I0 = 14;
	public static final int I2 = 12;
	public static final int I3 = 1;
	public static final int I4 = 22;
	public static final int I5 = 5;
	public static final int I6 = 11;
	public static final int I7 = 65;
	public static final int J = 3;
	public static final int J0 = 15;
	public static final int J2 = 13;
	public static final int J4 = 23;
	public static final int J5 = 6;
	public static final int J6 = 12;
	public static final int J7 = 66;
	public static final int K = 4;
	public static final int K0 = 16;
	public static final int K1 = 0;
	public static final int K2 = 14;
	public static final int K4 = 24;
	public static final int K6 = 13;
	public static final int K7 = 67;
	public static final int L = 5;
	public static final int L0 = 17;
	public static final int L1 = 1;
	public static final int L2 = 15;
	public static final int L3 = 0;
	public static final int L4 = 25;
	public static final int L6 = 14;
	public static final int L7 = 68;
	public static final int M = 6;
	public static final int M0 = 18;
	public static final int M2 = 16;
	public static final int M3 = 1;
	public static final int M4 = 26;
	public static final int M6 = 15;
	public static final int M7 = 69;
	public static final int N = 7;
	public static final int N0 = 19;
	public static final int N2 = 19;
	public static final int N3 = 2;
	public static final int N4 = 27;
	public static final int N5 = 0;
	public static final int N6 = 16;
	public static final int N7 = 70;
	public static final int O = 8;
	public static final int O0 = 20;
	public static final int O1 = 0;
	public static final int O2 = 20;
	public static final int O4 = 30;
	public static final int O5 = 1;
	public static final int O6 = 17;
	/**
	 * O7 = 71 is the largest position constant, so it needs an array of at least 72 entries: on E
	 * it reads E[71] = 0x7f040253, which is also a[15], but on a itself, with 29 entries, it
	 * throws.
	 */
	public static final int O7 = 71;
	public static final int P0 = 21;
	public static final int P2 = 21;
	public static final int P3 = 0;
	public static final int P4 = 31;
	public static final int P5 = 2;
	public static final int P6 = 18;
	public static final int Q0 = 22;
	public static final int Q3 = 1;
	public static final int Q4 = 32;
	public static final int Q5 = 3;
	public static final int Q6 = 19;
	public static final int Q7 = 0;
	public static final int R0 = 23;
	public static final int R2 = 0;
	public static final int R3 = 2;
	public static final int R4 = 33;
	public static final int R5 = 4;
	public static final int R6 = 20;
	public static final int R7 = 1;
	public static final int S = 0;
	public static final int S0 = 24;
	public static final int S2 = 1;
	public static final int S4 = 34;
	public static final int S5 = 5;
	public static final int S6 = 21;
	public static final int S7 = 2;
	public static final int T = 1;
	public static final int T0 = 25;
	public static final int T1 = 0;
	public static final int T2 = 2;
	public static final int T5 = 6;
	public static final int T6 = 22;
	public static final int U = 2;
	public static final int U0 = 26;
	public static final int U1 = 1;
	public static final int U2 = 3;
	public static final int U3 = 0;
	public static final int U5 = 7;
	public static final int U6 = 23;
	public static final int V = 3;
	public static final int V0 = 27;
	public static final int V1 = 2;
	public static final int V3 = 1;
	public static final int V5 = 8;
	public static final int V6 = 24;
	public static final int W = 4;
	public static final int W0 = 28;
	public static final int W2 = 1;
	public static final int W3 = 2;
	public static final int W5 = 9;
	public static final int W6 = 25;
	public static final int X = 5;
	public static final int X0 = 29;
	public static final int X2 = 2;
	public static final int X3 = 3;
	public static final int X6 = 26;
	public static final int Y = 6;
	public static final int Y0 = 30;
	public static final int Y2 = 3;
	public static final int Y3 = 4;
	public static final int Y6 = 27;
	public static final int Z = 7;
	public static final int Z0 = 31;
	public static final int Z2 = 4;
	public static final int Z4 = 0;
	public static final int Z6 = 28;
	public static final int a0 = 8;
	public static final int a1 = 32;
	public static final int a3 = 6;
	public static final int a7 = 29;
	public static final int b0 = 9;
	public static final int b1 = 33;
	public static final int b3 = 7;
	public static final int b7 = 30;
	public static final int c0 = 10;
	public static final int c1 = 34;
	public static final int c3 = 8;
	public static final int c7 = 31;
	public static final int d0 = 11;
	public static final int d1 = 35;
	public static final int d3 = 9;
	public static final int d7 = 32;
	public static final int e0 = 12;
	public static final int e1 = 36;
	public static final int e5 = 0;
	public static final int e7 = 33;
	public static final int f0 = 13;
	public static final int f1 = 37;
	public static final int f3 = 0;
	public static final int f7 = 34;
	public static final int g0 = 14;
	public static final int g1 = 39;
	public static final int g3 = 1;
	public static final int g5 = 0;
	public static final int g7 = 35;
	public static final int h0 = 15;
	public static final int h1 = 40;
	public static final int h3 = 2;
	public static final int h6 = 0;
	public static final int h7 = 36;
	public static final int i0 = 16;
	public static final int i1 = 41;
	public static final int i3 = 3;
	public static final int i6 = 1;
	public static final int i7 = 37;
	public static final int j0 = 17;
	public static final int j3 = 4;
	public static final int j6 = 2;
	public static final int j7 = 38;
	public static final int k0 = 18;
	public static final int k3 = 5;
	public static final int k5 = 0;
	public static final int k6 = 3;
	public static final int k7 = 39;
	public static final int l = 0;
	public static final int l0 = 19;
	public static final int l1 = 0;
	public static final int l3 = 6;
	public static final int l5 = 1;
	public static final int l6 = 4;
	public static final int l7 = 40;
	public static final int m = 1;
	public static final int m0 = 20;
	public static final int m1 = 1;
	public static final int m3 = 7;
	public static final int m4 = 0;
	public static final int m5 = 2;
	public static final int m6 = 5;
	public static final int m7 = 41;
	public static final int n = 2;
	public static final int n0 = 21;
	public static final int n1 = 2;
	public static final int n3 = 8;
	public static final int n4 = 1;
	public static final int n5 = 3;
	public static final int n6 = 6;
	public static final int n7 = 42;
	public static final int o = 3;
	public static final int o0 = 23;
	public static final int o3 = 9;
	public static final int o4 = 2;
	public static final int o5 = 4;
	public static final int o6 = 7;
	public static final int o7 = 43;
	public static final int p = 4;
	public static final int p1 = 0;
	public static final int p2 = 0;
	public static final int p4 = 3;
	public static final int p5 = 5;
	public static final int p6 = 8;
	public static final int p7 = 44;
	public static final int q = 5;
	public static final int q1 = 1;
	public static final int q2 = 1;
	public static final int q4 = 4;
	public static final int q5 = 6;
	public static final int q6 = 9;
	public static final int q7 = 45;
	public static final int r = 6;
	public static final int r2 = 2;
	public static final int r3 = 0;
	public static final int r4 = 5;
	public static final int r5 = 7;
	public static final int r6 = 10;
	public static final int r7 = 46;
	public static final int s = 7;
	public static final int s1 = 0;
	public static final int s2 = 3;
	public static final int s3 = 1;
	public static final int s4 = 6;
	public static final int s5 = 8;
	public static final int s6 = 12;
	public static final int s7 = 47;
	public static final int t = 8;
	public static final int t1 = 1;
	public static final int t2 = 4;
	public static final int t3 = 2;
	public static final int t4 = 7;
	public static final int t5 = 9;
	public static final int t6 = 14;
	public static final int t7 = 48;
	public static final int u0 = 0;
	public static final int u1 = 2;
	public static final int u2 = 5;
	public static final int u3 = 3;
	public static final int u4 = 8;
	public static final int u7 = 49;
	public static final int v0 = 1;
	public static final int v3 = 4;
	public static final int v4 = 9;
	public static final int v5 = 0;
	public static final int v6 = 0;
	public static final int v7 = 50;
	public static final int w = 0;
	public static final int w0 = 2;
	public static final int w2 = 0;
	public static final int w3 = 6;
	public static final int w4 = 10;
	public static final int w5 = 1;
	public static final int w7 = 51;
	public static final int x = 1;
	public static final int x0 = 3;
	public static final int x2 = 1;
	public static final int x3 = 7;
	public static final int x4 = 11;
	public static final int x5 = 2;
	public static final int x6 = 0;
	public static final int x7 = 52;
	public static final int y = 2;
	public static final int y0 = 4;
	public static final int y2 = 2;
	public static final int y3 = 8;
	public static final int y4 = 12;
	public static final int y5 = 3;
	public static final int y6 = 1;
	public static final int y7 = 53;
	public static final int z0 = 5;
	public static final int z2 = 3;
	public static final int z3 = 9;
	public static final int z4 = 13;
	public static final int z5 = 4;
	public static final int z6 = 2;
	public static final int z7 = 54;


	/* Attribute id arrays */
	public static final int[] a = { 0x7f040051, 0x7f040058, 0x7f040059, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f040138,
		0x7f040139, 0x7f040181, 0x7f0401a0, 0x7f0401a1, 0x7f0401c2, 0x7f040245, 0x7f04024d, 0x7f040253, 0x7f040254, 0x7f04026a, 0x7f040301,
		0x7f04031c, 0x7f040399, 0x7f040447, 0x7f040484, 0x7f040498, 0x7f040499, 0x7f040535, 0x7f040539, 0x7f0405cb, 0x7f0405d9 };

	/**
	 * Holds a single id, so 0 is its only valid position; the same id is also the first entry of
	 * E1, j2 and l4, so position 0 reads the same value from all four arrays.
	 */
	public static final int[] b = { 0x010100b3 };

	/**
	 * One id, equal to r0[0]; r0 continues with twelve more, so a position above 0 is valid for r0
	 * but throws here.
	 */
	public static final int[] c = { 0x0101013f };

	/**
	 * Empty: its length is 0, so reading any position, even 0, throws
	 * ArrayIndexOutOfBoundsException and a for-each loop over it does nothing. z is also empty but
	 * is a separate object, so d == z is false while Arrays.equals(d, z) is true.
	 */
	public static final int[] d = {};

	/**
	 * Five of these six ids also occur in a, mostly at other positions: 0x7f040245 is e[3] but
	 * a[13], 0x7f040539 is e[4] but a[26], and 0x7f0405d9 is e[5] but a[28]. Only positions 0 and
	 * 1 match across both arrays, so a position chosen for a must not be reused on e beyond 1;
	 * 0x7f0400f1 at e[2] is not in a.
	 */
	public static final int[] e = { 0x7f040051, 0x7f040058, 0x7f0400f1, 0x7f040245, 0x7f040539, 0x7f0405d9 };

	/**
	 * Two ids, so only positions 0 and 1 are valid; a constant such as A6 = 3 throws here.
	 */
	public static final int[] f = { 0x7f0401e4, 0x7f040309 };

	public static final int[] g = { 0x010100f2, 0x7f040095, 0x7f040098, 0x7f04038e, 0x7f04038f, 0x7f040442, 0x7f0404f2, 0x7f0404fb };

	/**
	 * Holds the same six ids in the same order as Z5, yet they are two objects: h == Z5 is false,
	 * Arrays.equals(h, Z5) is true, and a write into one leaves the other unchanged.
	 */
	public static final int[] h = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };

	/**
	 * 0x01010199 is i[1], j[0] and the only entry of a6, so the position that reads this id is 1
	 * or 0 depending on the array.
	 */
	public static final int[] i = { 0x010100d0, 0x01010199 };

	/**
	 * After its first id, j holds three consecutive values, so j[n] = 0x01010448 + n for n from 1
	 * to 3; e.g. j[2] = 0x0101044a.
	 */
	public static final int[] j = { 0x01010199, 0x01010449, 0x0101044a, 0x0101044b };

	/**
	 * 0x7f0401c2 is k[3]; the same id is a[12], P[2], I1[1], M1[4] and the only entry of H1, which
	 * is why a position constant belongs to one array only.
	 */
	public static final int[] k = { 0x010100d4, 0x0101048f, 0x01010540, 0x7f0401c2, 0x7f0401e5, 0x7f040383, 0x7f040384, 0x7f040385, 0x7f04052a };

	/**
	 * Four ids, valid positions 0 to 3; a constant of 4 or more, which many constants in this
	 * class hold, throws if applied here.
	 */
	public static final int[] u = { 0x7f040521, 0x7f040522, 0x7f040526, 0x7f040527 };

	/**
	 * Three consecutive ids: v[n] = 0x7f04037f + n for n from 0 to 2.
	 */
	public static final int[] v = { 0x7f04037f, 0x7f040380, 0x7f040381 };

	/**
	 * Second empty array; as with d, z.length is 0 and z[0] already throws.
	 */
	public static final int[] z = {};

	public static final int[] A = { 0x01010119, 0x7f040514, 0x7f0405c8, 0x7f0405c9 };

	/**
	 * B[0] = 0x01010142 also appears as c6[2], again at a different position.
	 */
	public static final int[] B = { 0x01010142, 0x7f0405c3, 0x7f0405c4, 0x7f0405c5 };

	/**
	 * 0x01010034 is the first entry of C and also of D, t0, O3, h5, i5, P7 and U7, so position 0
	 * yields the same id in all eight. C's other ids are 0x0101 values as well; positions 1 to 4
	 * are consecutive, C[n] = 0x0101016c + n.
	 */
	public static final int[] C = { 0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393 };

	/**
	 * 22 ids. D[16], D[17], D[20] and D[21] hold 0x7f04022b, 0x7f040234, 0x7f04056c and
	 * 0x7f0405a4, which are the last four entries of g6 at g6[12] to g6[15]. Positions 1 to 5 are
	 * consecutive, D[n] = 0x7f04004a + n.
	 */
	public static final int[] D = { 0x01010034, 0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e, 0x7f04004f, 0x7f0401ad, 0x7f0401ae, 0x7f0401af,
		0x7f0401b0, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401c6, 0x7f040207, 0x7f04022b, 0x7f040234, 0x7f040337, 0x7f040387,
		0x7f04056c, 0x7f0405a4 };

	/**
	 * 127 ids, two 0x0101 values followed by 125 0x7f04 values, so it is long enough for every
	 * position constant here, the largest being 71. E[2] to E[14] run without a gap, E[n] =
	 * 0x7f040001 + n, e.g. E[14] = 0x7f04000f.
	 */
	public static final int[] E = { 0x01010057, 0x010100ae, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009,
		0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015,
		0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020,
		0x7f040021, 0x7f040022, 0x7f040023, 0x7f040028, 0x7f04002f, 0x7f040030, 0x7f040031, 0x7f040032, 0x7f040049, 0x7f040079, 0x7f04008d,
		0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f04009a, 0x7f04009b, 0x7f0400b7, 0x7f0400c2, 0x7f0400fe, 0x7f0400ff, 0x7f040100,
		0x7f040102, 0x7f040103, 0x7f040104, 0x7f040105, 0x7f040118, 0x7f04011a, 0x7f040126, 0x7f040143, 0x7f040197, 0x7f04019c, 0x7f04019d,
		0x7f0401a3, 0x7f0401a8, 0x7f0401b9, 0x7f0401ba, 0x7f0401be, 0x7f0401bf, 0x7f0401c1, 0x7f040253, 0x7f0402fb, 0x7f04038a, 0x7f04038b,
		0x7f04038c, 0x7f04038d, 0x7f040390, 0x7f040391, 0x7f040392, 0x7f040393, 0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397, 0x7f040398,
		0x7f040465, 0x7f040466, 0x7f040467, 0x7f040483, 0x7f040485, 0x7f0404a1, 0x7f0404a4, 0x7f0404a5, 0x7f0404a6, 0x7f0404cb, 0x7f0404d0,
		0x7f0404d2, 0x7f0404d3, 0x7f040506, 0x7f040507, 0x7f040545, 0x7f040583, 0x7f040585, 0x7f040586, 0x7f040587, 0x7f040589, 0x7f04058a,
		0x7f04058b, 0x7f04058c, 0x7f040598, 0x7f040599, 0x7f0405dc, 0x7f0405dd, 0x7f0405df, 0x7f0405e0, 0x7f040607, 0x7f040616, 0x7f040617,
		0x7f040618, 0x7f040619, 0x7f04061a, 0x7f04061b, 0x7f04061c, 0x7f04061d, 0x7f04061e, 0x7f04061f };

	/**
	 * 12 ids. F[1] to F[5] are 0x7f04005c, 0x7f04005d, 0x7f04005f, 0x7f040060 and 0x7f040061,
	 * skipping 0x7f04005e, so an entry cannot be found by adding its position to one base value
	 * across that gap.
	 */
	public static final int[] F = { 0x7f040052, 0x7f04005c, 0x7f04005d, 0x7f04005f, 0x7f040060, 0x7f040061, 0x7f040255, 0x7f040256, 0x7f0403d2,
		0x7f04044f, 0x7f040605, 0x7f040606 };

	/**
	 * Nine ids with one 0x0101 value first; G[6] = 0x7f0405e8 is also K5[19].
	 */
	public static final int[] G = { 0x01010139, 0x7f04024a, 0x7f040302, 0x7f0403fd, 0x7f0404e8, 0x7f0404eb, 0x7f0405e8, 0x7f0405eb, 0x7f0405f0 };

	/**
	 * 17 ids. P[3] to P[9] are consecutive, P[n] = 0x7f0401f4 + n, and P[13] to P[15] hold
	 * 0x7f04045d, 0x7f04045f and 0x7f040460, which R holds at 17 to 19 and b2 at 3 to 5.
	 */
	public static final int[] P = { 0x7f04002d, 0x7f04005a, 0x7f0401c2, 0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc,
		0x7f0401fd, 0x7f04024e, 0x7f0403f7, 0x7f040446, 0x7f04045d, 0x7f04045f, 0x7f040460, 0x7f0404b0 };

	public static final int[] Q = { 0x01010140, 0x7f04012a, 0x7f040316 };

	/**
	 * 24 ids. R[14] to R[20] repeat b2 in full and in order, so b2[n] = R[n + 14]; e.g. 0x7f04045d
	 * is b2[3] and R[17]. R[0] to R[4] equal E5[0] to E5[4], and R[21], R[22] are the pair that
	 * makes up G3.
	 */
	public static final int[] R = { 0x0101011f, 0x01010120, 0x01010440, 0x7f04005a, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006d,
		0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f04023c, 0x7f04039f, 0x7f0403a0, 0x7f0403a1, 0x7f04045d, 0x7f04045f, 0x7f040460,
		0x7f040463, 0x7f0404da, 0x7f0404e2, 0x7f0404e7 };

	public static final int[] p0 = { 0x7f040036 };

	public static final int[] q0 = { 0x7f04049f, 0x7f0404e5 };

	/**
	 * 13 ids: r0[0] is c's id and r0[1] is Q[0]. r0[8] to r0[12] hold 0x7f04013a, 0x7f04013b,
	 * 0x7f04013d, 0x7f04013e and 0x7f040140, which u5 also holds but with 0x7f04013c and
	 * 0x7f04013f in between, so 0x7f04013d is r0[10] yet u5[3].
	 */
	public static final int[] r0 = { 0x0101013f, 0x01010140, 0x7f04009f, 0x7f0400a0, 0x7f0400a1, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f04013a,
		0x7f04013b, 0x7f04013d, 0x7f04013e, 0x7f040140 };

	/**
	 * Four ids; s0[1] to s0[3] are consecutive, s0[n] = 0x7f0400b3 + n.
	 */
	public static final int[] s0 = { 0x01010108, 0x7f0400b4, 0x7f0400b5, 0x7f0400b6 };

	/**
	 * 42 ids, the first seven from the 0x0101 range. t0[37] and t0[38] hold the G3 pair, and t0[6]
	 * = 0x010101e5 is also p3[0] and v2[5].
	 */
	public static final int[] t0 = { 0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400ba, 0x7f0400bb,
		0x7f0400bf, 0x7f0400c0, 0x7f0400c3, 0x7f0400c4, 0x7f0400c5, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cc,
		0x7f0400cd, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d6, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef,
		0x7f0400f0, 0x7f0401d5, 0x7f04024b, 0x7f04026b, 0x7f040270, 0x7f0404b5, 0x7f0404da, 0x7f0404e2, 0x7f0404ee, 0x7f04059a, 0x7f0405aa };

	/**
	 * Seven ids; j1[4] = 0x7f0404d4 and j1[6] = 0x7f0404fe are also Q2[2] and Q2[3].
	 */
	public static final int[] j1 = { 0x7f0400b9, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0, 0x7f0404d4, 0x7f0404fc, 0x7f0404fe };

	public static final int[] k1 = { 0x7f040303, 0x7f040305, 0x7f040306 };

	public static final int[] o1 = { 0x7f0400e6, 0x7f0400e9 };

	/**
	 * r1[1] = 0x7f0403be is the whole of Y4, where it sits at position 0.
	 */
	public static final int[] r1 = { 0x7f0400e7, 0x7f0403be, 0x7f0404d5 };

	/**
	 * 24 ids; v1[4] to v1[11] run without a gap, v1[n] = 0x7f0401e3 + n, e.g. v1[7] = 0x7f0401ea.
	 */
	public static final int[] v1 = { 0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f040141, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb,
		0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0401f6, 0x7f040236, 0x7f0403d5, 0x7f0404c5, 0x7f0404c7, 0x7f04052b, 0x7f0405cb, 0x7f0405cd,
		0x7f0405ce, 0x7f0405d5, 0x7f0405d8, 0x7f0405db };

	public static final int[] w1 = { 0x7f040341, 0x7f040342 };

	/**
	 * Five ids; x1[0] = 0x010101a5 is also Z1[0] and i4[2].
	 */
	public static final int[] x1 = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040037, 0x7f040333 };

	/**
	 * y1[0] and y1[1] equal q3[0] and q3[1]; y1[2] = 0x7f04009c is q3[5] and D3[0].
	 */
	public static final int[] y1 = { 0x01010107, 0x7f040092, 0x7f04009c, 0x7f04009d };

	/**
	 * 124 ids. Its first 13 entries match C1's first 13 one for one; at position 13 they part,
	 * with 0x0101031f here and 0x010101b5 in C1, so positions from 13 on differ between the two.
	 */
	public static final int[] z1 = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
		0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
		0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003b, 0x7f04003e, 0x7f040064, 0x7f040065,
		0x7f040066, 0x7f0400b2, 0x7f04012f, 0x7f040130, 0x7f0401ac, 0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c,
		0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228,
		0x7f040229, 0x7f040241, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b,
		0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356,
		0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361,
		0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c,
		0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377, 0x7f040378,
		0x7f040379, 0x7f04037a, 0x7f04037d, 0x7f040382, 0x7f04042f, 0x7f040430, 0x7f04046d, 0x7f040476, 0x7f04047c, 0x7f04049a, 0x7f04049b,
		0x7f04049c, 0x7f0405f3, 0x7f0405f5, 0x7f0405f7, 0x7f04060c };

	/**
	 * Opens with 0x010100c4 like z1, C1, h2 and a8, but its next entry is 0x010100d5, so from
	 * position 1 on it no longer lines up with z1.
	 */
	public static final int[] A1 = { 0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5,
		0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
		0x010103b5, 0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f040064, 0x7f040065, 0x7f040066, 0x7f0400b2, 0x7f0400da, 0x7f0400db,
		0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f04012c, 0x7f04012f, 0x7f040130, 0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b,
		0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223, 0x7f040225, 0x7f040226, 0x7f040227,
		0x7f040228, 0x7f040229, 0x7f040241, 0x7f04033b, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349,
		0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354,
		0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f,
		0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a,
		0x7f04036b, 0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376,
		0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037d, 0x7f04037e, 0x7f040382 };

	public static final int[] B1 = { 0x7f040132, 0x7f04047b };

	/**
	 * Shares its first 13 ids with z1; 0x010101b5 and 0x010101b6 at C1[13] and C1[14] do not occur
	 * in z1.
	 */
	public static final int[] C1 = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
		0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323,
		0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003b, 0x7f04003e,
		0x7f040064, 0x7f040065, 0x7f040066, 0x7f0400b2, 0x7f04012b, 0x7f04012f, 0x7f040130, 0x7f040195, 0x7f0401ac, 0x7f040217, 0x7f040218,
		0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223,
		0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f040241, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347,
		0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352,
		0x7f040353, 0x7f040354, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e,
		0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369,
		0x7f04036a, 0x7f04036b, 0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040372, 0x7f040373, 0x7f040374, 0x7f040375, 0x7f040376,
		0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037d, 0x7f040382, 0x7f04042f, 0x7f040430, 0x7f04046d, 0x7f040476, 0x7f04047c,
		0x7f04049c, 0x7f0405f5, 0x7f0405f7 };

	public static final int[] D1 = { 0x7f040332, 0x7f040529 };

	/**
	 * Seven ids; E1[0] is b's id, and E1[1] to E1[3] are consecutive, E1[n] = 0x7f04033d + n.
	 */
	public static final int[] E1 = { 0x010100b3, 0x7f04033e, 0x7f04033f, 0x7f040340, 0x7f040371, 0x7f04037b, 0x7f04037c };

	/**
	 * 11 ids; F1[1] to F1[6] run from 0x7f04017b to 0x7f040180, then 0x7f040181, which is a[9], is
	 * skipped and F1[7] is 0x7f040182.
	 */
	public static final int[] F1 = { 0x7f040047, 0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180, 0x7f040182, 0x7f040183,
		0x7f040184, 0x7f0403f9 };

	public static final int[] G1 = { 0x7f040044, 0x7f040045, 0x7f040063, 0x7f0400fd, 0x7f0401b1, 0x7f04023b, 0x7f040505, 0x7f0405b2 };

	public static final int[] H1 = { 0x7f0401c2 };

	public static final int[] I1 = { 0x7f0400f4, 0x7f0401c2, 0x7f0401ef, 0x7f0401f0, 0x7f04024b, 0x7f0404ee, 0x7f0404f4 };

	/**
	 * Two consecutive ids; N1 holds only the first, so position 0 agrees between J1 and N1 and
	 * position 1 exists only in J1.
	 */
	public static final int[] J1 = { 0x7f040067, 0x7f040068 };

	/**
	 * 17 ids starting with 0x0101000e, which is also the first entry of Q2, Z3, K5 and w6 but the
	 * second entry, a4[1], of a4.
	 */
	public static final int[] M1 = { 0x0101000e, 0x7f04005a, 0x7f04005b, 0x7f040078, 0x7f0401c2, 0x7f0401d5, 0x7f0401fe, 0x7f0401ff, 0x7f04024b,
		0x7f040257, 0x7f0403d4, 0x7f040496, 0x7f0404b5, 0x7f0404da, 0x7f0404e2, 0x7f0404ee, 0x7f040600 };

	public static final int[] N1 = { 0x7f040067 };

	public static final int[] P1 = { 0x7f040327, 0x7f040388 };

	/**
	 * Seven consecutive ids: Q1[n] = 0x7f04022c + n for n from 0 to 6, so Q1[6] = 0x7f040232.
	 */
	public static final int[] Q1 = { 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232 };

	/**
	 * Ten ids, five from the 0x0101 range followed by five from the 0x7f04 range; R1[7] =
	 * 0x7f040234 also appears in D and g6.
	 */
	public static final int[] R1 = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04022a, 0x7f040233, 0x7f040234, 0x7f040235,
		0x7f0405fc };

	public static final int[] S1 = { 0x01010109, 0x01010200, 0x7f040238 };

	/**
	 * W1 and X1 differ only by W1's middle entry 0x010100d0: position 0 matches, but 0x010100d1 is
	 * W1[2] and X1[1].
	 */
	public static final int[] W1 = { 0x01010003, 0x010100d0, 0x010100d1 };

	public static final int[] X1 = { 0x01010003, 0x010100d1 };

	/**
	 * 12 ids, all from the 0x0101 range; Y1[8] to Y1[11] are consecutive, Y1[n] = 0x01010508 + n.
	 */
	public static final int[] Y1 = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510,
		0x01010511, 0x01010512, 0x01010513 };

	public static final int[] Z1 = { 0x010101a5, 0x01010514 };

	/**
	 * 14 ids; a2[5] to a2[8] run from 0x7f0402fc to 0x7f0402ff without a gap.
	 */
	public static final int[] a2 = { 0x7f040039, 0x7f040073, 0x7f04008b, 0x7f040142, 0x7f040178, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
		0x7f04045b, 0x7f0404bf, 0x7f0404c0, 0x7f0404c2, 0x7f04060e };

	public static final int[] b2 = { 0x7f04039f, 0x7f0403a0, 0x7f0403a1, 0x7f04045d, 0x7f04045f, 0x7f040460, 0x7f040463 };

	/**
	 * 19 ids. c2[1] to c2[11] equal V7[0] to V7[10], shifted by one, and V7[11] = 0x7f0405f3 is
	 * c2[16].
	 */
	public static final int[] c2 = { 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
		0x01010328, 0x010103fa, 0x01010440, 0x7f04017a, 0x7f04023a, 0x7f04042f, 0x7f040431, 0x7f0405f3, 0x7f0405f5, 0x7f0405f7 };

	/**
	 * 21 ids; d2 and f2 agree on their first 16 entries, 0x0101031f through 0x7f0405f7. After that
	 * d2 ends 0x7f040610 to 0x7f040614 while f2 ends 0x7f04060f to 0x7f040613, so 0x7f040610 is
	 * d2[16] but f2[17], and 0x7f040614 exists only in d2.
	 */
	public static final int[] d2 = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa,
		0x01010440, 0x7f04017a, 0x7f04023a, 0x7f04042f, 0x7f040431, 0x7f0405f5, 0x7f0405f7, 0x7f040610, 0x7f040611, 0x7f040612, 0x7f040613,
		0x7f040614 };

	public static final int[] e2 = { 0x7f04017a, 0x7f0401ac, 0x7f04023a, 0x7f040330, 0x7f040431, 0x7f04046d, 0x7f040470, 0x7f040471, 0x7f040472,
		0x7f040473, 0x7f0404ff, 0x7f0405f5 };

	/**
	 * f2[16] = 0x7f04060f is the one id here that d2 lacks.
	 */
	public static final int[] f2 = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa,
		0x01010440, 0x7f04017a, 0x7f04023a, 0x7f04042f, 0x7f040431, 0x7f0405f5, 0x7f0405f7, 0x7f04060f, 0x7f040610, 0x7f040611, 0x7f040612,
		0x7f040613 };

	public static final int[] g2 = { 0x7f04023a, 0x7f040431, 0x7f040432, 0x7f040433, 0x7f040451, 0x7f040453, 0x7f040454, 0x7f0405f9, 0x7f0405fa,
		0x7f0405fb, 0x7f040609, 0x7f04060a, 0x7f04060b };

	/**
	 * 76 ids beginning with 0x010100c4, the only entry of a8; long enough for the largest position
	 * constant, 71.
	 */
	public static final int[] h2 = { 0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6,
		0x7f040064, 0x7f040065, 0x7f040066, 0x7f0400b2, 0x7f04012f, 0x7f040130, 0x7f040241, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346,
		0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351,
		0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c,
		0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364, 0x7f040366, 0x7f040367, 0x7f040368,
		0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040372, 0x7f040373, 0x7f040374,
		0x7f040375, 0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037d, 0x7f040382, 0x7f0403d3, 0x7f0403d7, 0x7f0403fc,
		0x7f040400 };

	public static final int[] i2 = { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f0401a1, 0x7f0401a6, 0x7f0403f5, 0x7f0404ec };

	/**
	 * Four ids; j2[0] is b's id, and j2[1], j2[2] are 0x010100f4 and 0x010100f5, which also occur
	 * in z1, C1 and h2.
	 */
	public static final int[] j2 = { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };

	public static final int[] k2 = { 0x7f040300, 0x7f040304 };

	public static final int[] l2 = { 0x010102ac, 0x010102ad };

	/**
	 * Four consecutive ids: m2[n] = 0x7f040053 + n.
	 */
	public static final int[] m2 = { 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040056 };

	/**
	 * Six consecutive ids: n2[n] = 0x7f0403a2 + n for n from 0 to 5.
	 */
	public static final int[] n2 = { 0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5, 0x7f0403a6, 0x7f0403a7 };

	public static final int[] o2 = { 0x01010220, 0x0101048c, 0x7f0404f7, 0x7f0404f8, 0x7f0404f9, 0x7f0404fa };

	/**
	 * 22 ids. v2[1] to v2[4] equal e3[0] to e3[3], v2[0], v2[6] and v2[7] equal Z7[0] to Z7[2],
	 * and v2[8] = 0x7f04014b is the id left out between j5[4] and j5[5].
	 */
	public static final int[] v2 = { 0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f04005a, 0x7f04005b, 0x7f04014b,
		0x7f0401c2, 0x7f04026a, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f040271, 0x7f040272, 0x7f0404b5, 0x7f0404da, 0x7f0404e2, 0x7f04052c,
		0x7f04052e, 0x7f0405da };

	public static final int[] Q2 = { 0x0101000e, 0x7f0400b8, 0x7f0404d4, 0x7f0404fe };

	/**
	 * Ten ids; V2[1] to V2[4] are consecutive from 0x7f040187 and V2[7] to V2[9] from 0x7f040624.
	 */
	public static final int[] V2 = { 0x0101020d, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04044d, 0x7f0404a3, 0x7f040624, 0x7f040625,
		0x7f040626 };

	/**
	 * Positions 0 to 3 repeat v2[1] to v2[4], so e3[n] = v2[n + 1] for n from 0 to 3.
	 */
	public static final int[] e3 = { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040314, 0x7f040320, 0x7f040321, 0x7f040328, 0x7f040329,
		0x7f04032d };

	/**
	 * 13 ids; p3[0] = 0x010101e5 also appears in t0 and v2, and p3[11], p3[12] = 0x7f04052c,
	 * 0x7f04052e recur as the last two entries of u5.
	 */
	public static final int[] p3 = { 0x010101e5, 0x7f0400a2, 0x7f0400ba, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0404b5, 0x7f0404da,
		0x7f0404e2, 0x7f040523, 0x7f04052c, 0x7f04052e };

	/**
	 * 11 ids; 0x7f04009c is q3[5] and D3[0], and 0x7f040602 is q3[10], D3[1] and d6[0], so the two
	 * ids of D3 sit five apart in q3.
	 */
	public static final int[] q3 = { 0x01010107, 0x7f040092, 0x7f040094, 0x7f040096, 0x7f040097, 0x7f04009c, 0x7f0400b1, 0x7f0400c1, 0x7f0401d9,
		0x7f0401e0, 0x7f040602 };

	public static final int[] B3 = { 0x7f040524, 0x7f040525 };

	public static final int[] C3 = { 0x7f0401a2, 0x7f0401a4, 0x7f0401a5, 0x7f0401a7, 0x7f040338 };

	public static final int[] D3 = { 0x7f04009c, 0x7f040602 };

	/**
	 * The pair 0x7f0404da, 0x7f0404e2 recurs as adjacent entries in R at 21-22, t0 at 37-38, p3 at
	 * 8-9, u5 at 7-8 and E5 at 6-7, each time at a different position.
	 */
	public static final int[] G3 = { 0x7f0404da, 0x7f0404e2 };

	public static final int[] J3 = { 0x7f0405b7, 0x7f0405b8, 0x7f0405b9, 0x7f0405ec, 0x7f0405ed, 0x7f0405ee };

	/**
	 * K3 and O3 differ only at position 0, 0x010104b6 here and 0x01010034 in O3; positions 1 and 2
	 * read the same ids from both.
	 */
	public static final int[] K3 = { 0x010104b6, 0x0101057f, 0x7f040387 };

	public static final int[] O3 = { 0x01010034, 0x0101057f, 0x7f040387 };

	public static final int[] S3 = { 0x7f0400e8, 0x7f040331 };

	public static final int[] T3 = { 0x7f04039a, 0x7f04039c, 0x7f040446, 0x7f040536, 0x7f0405cc };

	/**
	 * Z3[0] and Z3[1] are a4[1] and a4[2], Z3[2] to Z3[4] are a4[4] to a4[6], and Z3[5] =
	 * 0x010101e0 does not occur in a4, so positions differ even where ids are shared.
	 */
	public static final int[] Z3 = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };

	/**
	 * 23 ids, the first 13 from the 0x0101 range; positions 7 to 11 run 0x010101e1 to 0x010101e5
	 * without a gap.
	 */
	public static final int[] a4 = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2,
		0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f040010, 0x7f040024, 0x7f040026, 0x7f040038, 0x7f040133, 0x7f040271, 0x7f040272,
		0x7f040450, 0x7f0404e9, 0x7f0405e2 };

	/**
	 * Nine ids; b4[1] to b4[6] are consecutive, b4[n] = 0x0101012b + n.
	 */
	public static final int[] b4 = { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f040495, 0x7f04052f };

	/**
	 * Six consecutive ids: c4[n] = 0x7f040401 + n.
	 */
	public static final int[] c4 = { 0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406 };

	public static final int[] d4 = { 0x7f04003b, 0x7f04003e, 0x7f0401ac, 0x7f04042e, 0x7f040430, 0x7f04046d, 0x7f04049a, 0x7f04049b, 0x7f04049c,
		0x7f0405f5 };

	public static final int[] e4 = { 0x7f040452, 0x7f040455 };

	public static final int[] f4 = { 0x7f040041, 0x7f040179, 0x7f04033b, 0x7f040407, 0x7f04042f, 0x7f0404ef };

	/**
	 * g4[1] = 0x7f04033c is also W7[5].
	 */
	public static final int[] g4 = { 0x7f04018b, 0x7f04033c };

	public static final int[] h4 = { 0x7f040568, 0x7f040569, 0x7f04056a };

	public static final int[] i4 = { 0x01010155, 0x01010159, 0x010101a5, 0x7f04039e, 0x7f0404da };

	public static final int[] j4 = { 0x7f04005a, 0x7f0401c2, 0x7f040312, 0x7f040313, 0x7f040318, 0x7f040319, 0x7f04031d, 0x7f04031e, 0x7f04031f,
		0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f040336, 0x7f0403f6 };

	public static final int[] k4 = { 0x7f040244, 0x7f04031b, 0x7f0403f8, 0x7f04045d, 0x7f040463 };

	/**
	 * 35 ids, opening with b's id and then three more 0x0101 values.
	 */
	public static final int[] l4 = { 0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f04007b, 0x7f0401a4, 0x7f0401a5, 0x7f0401b7, 0x7f0401c2,
		0x7f040244, 0x7f040313, 0x7f040315, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031f, 0x7f040320, 0x7f040321, 0x7f040322,
		0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326, 0x7f04032a, 0x7f04032d, 0x7f04032e, 0x7f0403f6, 0x7f0404da, 0x7f0404e2, 0x7f040530,
		0x7f040531, 0x7f040532, 0x7f040533, 0x7f0405e3 };

	public static final int[] T4 = { 0x7f0400e5, 0x7f040566 };

	/**
	 * 19 ids; U4[11] to U4[15] run 0x7f04050e to 0x7f040512 and U4[16] to U4[18] run 0x7f0405e4 to
	 * 0x7f0405e6.
	 */
	public static final int[] U4 = { 0x7f040048, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f040386, 0x7f0403cf, 0x7f0403d6, 0x7f040434, 0x7f04044b,
		0x7f040457, 0x7f0404be, 0x7f04050e, 0x7f04050f, 0x7f040510, 0x7f040511, 0x7f040512, 0x7f0405e4, 0x7f0405e5, 0x7f0405e6 };

	public static final int[] V4 = { 0x01010176, 0x010102c9, 0x7f04045a };

	public static final int[] W4 = { 0x7f040520 };

	public static final int[] X4 = { 0x010100dc, 0x0101031f, 0x7f040365, 0x7f04042f, 0x7f04060c };

	public static final int[] Y4 = { 0x7f0403be };

	public static final int[] a5 = { 0x7f0403fe, 0x7f040604 };

	public static final int[] b5 = { 0x7f04045c, 0x7f040462 };

	/**
	 * 12 ids; c5[3] to c5[7] are consecutive, c5[n] = 0x7f0401fd + n.
	 */
	public static final int[] c5 = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f040200, 0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f04033d,
		0x7f0404b2, 0x7f040504, 0x7f040515 };

	public static final int[] d5 = { 0x7f04030b };

	public static final int[] f5 = { 0x7f04006e };

	public static final int[] h5 = { 0x01010034, 0x0101014f, 0x01010150, 0x7f04018c, 0x7f04018f, 0x7f0401c2, 0x7f040237, 0x7f04024c, 0x7f040446,
		0x7f04052c, 0x7f04052e, 0x7f0405ca };

	/**
	 * 27 ids, seven from the 0x0101 range first; i5[0] is the 0x01010034 shared with C.
	 */
	public static final int[] i5 = { 0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x7f04003c, 0x7f04003d,
		0x7f04004a, 0x7f0400ea, 0x7f040129, 0x7f04018e, 0x7f04023f, 0x7f040244, 0x7f04024c, 0x7f040273, 0x7f04033a, 0x7f04049d, 0x7f04049e,
		0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f040534, 0x7f04053d, 0x7f040601, 0x7f04060d };

	/**
	 * Ten ids from 0x7f040146 to 0x7f040150 with 0x7f04014b left out, so j5[n] = 0x7f040146 + n
	 * holds for n up to 4 and j5[n] = 0x7f040147 + n from 5 on.
	 */
	public static final int[] j5 = { 0x7f040146, 0x7f040147, 0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014c, 0x7f04014d, 0x7f04014e, 0x7f04014f,
		0x7f040150 };

	/**
	 * 11 ids; u5[0] to u5[6] are consecutive from 0x7f04013a, followed by the G3 pair at 7-8 and
	 * 0x7f04052c, 0x7f04052e at 9-10.
	 */
	public static final int[] u5 = { 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140, 0x7f0404da, 0x7f0404e2,
		0x7f04052c, 0x7f04052e };

	/**
	 * Eight ids: the first five are R[0] to R[4] and the last two are the G3 pair, so E5[6] =
	 * R[21] and E5[7] = R[22].
	 */
	public static final int[] E5 = { 0x0101011f, 0x01010120, 0x01010440, 0x7f04005a, 0x7f040069, 0x7f040145, 0x7f0404da, 0x7f0404e2 };

	/**
	 * 23 ids. K5[10] and K5[11] are consecutive, as are K5[12] to K5[14] and K5[15] to K5[17].
	 */
	public static final int[] K5 = { 0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f040242, 0x7f040243, 0x7f040334, 0x7f040335,
		0x7f0403ff, 0x7f0405b5, 0x7f0405b6, 0x7f0405ba, 0x7f0405bb, 0x7f0405bc, 0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c6, 0x7f0405e8,
		0x7f0405e9, 0x7f0405ea, 0x7f0405ef };

	public static final int[] L5 = { 0x7f040501, 0x7f040502, 0x7f040503 };

	/**
	 * Ten ids ending with the G3 pair at M5[8] and M5[9].
	 */
	public static final int[] M5 = { 0x0101011f, 0x7f040025, 0x7f04003f, 0x7f040057, 0x7f04005a, 0x7f04005b, 0x7f0401c2, 0x7f0403d0, 0x7f0404da,
		0x7f0404e2 };

	/**
	 * X5[1] = 0x01010176 is also V4[0].
	 */
	public static final int[] X5 = { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040484 };

	/**
	 * Y5[1] = 0x7f040131 is X7[0], so the same id is position 1 here and 0 there.
	 */
	public static final int[] Y5 = { 0x010100d0, 0x7f040131 };

	public static final int[] Z5 = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };

	public static final int[] a6 = { 0x01010199 };

	public static final int[] b6 = { 0x7f040190 };

	/**
	 * 14 ids; three 0x0101 values first, of which c6[2] is B[0].
	 */
	public static final int[] c6 = { 0x01010124, 0x01010125, 0x01010142, 0x7f0404f1, 0x7f04050d, 0x7f040541, 0x7f040542, 0x7f040546, 0x7f0405bd,
		0x7f0405be, 0x7f0405bf, 0x7f0405e7, 0x7f0405f1, 0x7f0405f2 };

	public static final int[] d6 = { 0x7f040602 };

	/**
	 * Three ids, all from the 0x0101 range; e6[1] = 0x010100f2 is also g[0] and b8[1].
	 */
	public static final int[] e6 = { 0x01010002, 0x010100f2, 0x0101014f };

	/**
	 * 27 ids: f6[0] to f6[21] are consecutive, f6[n] = 0x7f040549 + n, e.g. f6[21] = 0x7f04055e;
	 * the last five skip 0x7f04055f and 0x7f040562.
	 */
	public static final int[] f6 = { 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551,
		0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556, 0x7f040557, 0x7f040558, 0x7f040559, 0x7f04055a, 0x7f04055b, 0x7f04055c,
		0x7f04055d, 0x7f04055e, 0x7f040560, 0x7f040561, 0x7f040563, 0x7f040564, 0x7f040565 };

	/**
	 * 16 ids, the first twelve from the 0x0101 range; g6[12] to g6[15] are the ids D holds at 16,
	 * 17, 20 and 21.
	 */
	public static final int[] g6 = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163,
		0x01010164, 0x010103ac, 0x01010585, 0x7f04022b, 0x7f040234, 0x7f04056c, 0x7f0405a4 };

	public static final int[] u6 = { 0x7f04059f };

	/**
	 * Opens with seven 0x0101 ids, w6[0] being the 0x0101000e also found in M1, and contains the
	 * G3 pair as well.
	 */
	public static final int[] w6 = { 0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a, 0x7f040080, 0x7f040081,
		0x7f040082, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f040151, 0x7f040152,
		0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1,
		0x7f0401d2, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e1, 0x7f0401e2, 0x7f0401e6, 0x7f040246,
		0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040468, 0x7f040469, 0x7f04046a, 0x7f04046b,
		0x7f04046c, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f040492, 0x7f040493, 0x7f040494, 0x7f0404da, 0x7f0404e2, 0x7f040519, 0x7f04051a,
		0x7f04051b, 0x7f04051c, 0x7f04051d, 0x7f04051e, 0x7f04051f, 0x7f04053a, 0x7f04053b, 0x7f04053c };

	/**
	 * Three ids; P7[0] is the 0x01010034 found first in C and seven other arrays.
	 */
	public static final int[] P7 = { 0x01010034, 0x7f0401d3, 0x7f0401d4 };

	/**
	 * 30 ids. T7[5] to T7[10] are the run 0x7f040134 to 0x7f040139 that a holds at a[3] to a[8],
	 * so there T7[n] = a[n - 2].
	 */
	public static final int[] T7 = { 0x010100af, 0x01010140, 0x7f040093, 0x7f0400f2, 0x7f0400f3, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137,
		0x7f040138, 0x7f040139, 0x7f040399, 0x7f04039b, 0x7f0403d1, 0x7f0403f6, 0x7f040444, 0x7f040445, 0x7f040484, 0x7f040535, 0x7f040537,
		0x7f040538, 0x7f0405cb, 0x7f0405cf, 0x7f0405d0, 0x7f0405d1, 0x7f0405d2, 0x7f0405d3, 0x7f0405d4, 0x7f0405d6, 0x7f0405d7 };

	/**
	 * Eight ids, seven from the 0x0101 range followed by U7[7] = 0x7f04005a.
	 */
	public static final int[] U7 = { 0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f04005a };

	public static final int[] V7 = { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
		0x010103fa, 0x01010440, 0x7f0405f3 };

	/**
	 * 11 ids; W7[0] = 0x010100d0 is also Y5[0], b8[0] and i[0].
	 */
	public static final int[] W7 = { 0x010100d0, 0x7f040050, 0x7f04012d, 0x7f04012e, 0x7f0401bc, 0x7f04033c, 0x7f04042c, 0x7f04046d, 0x7f040516,
		0x7f0405f4, 0x7f0405f6 };

	/**
	 * Five ids; X7[1] to X7[4] are consecutive from 0x7f0404ac.
	 */
	public static final int[] X7 = { 0x7f040131, 0x7f0404ac, 0x7f0404ad, 0x7f0404ae, 0x7f0404af };

	/**
	 * Five ids; Y7[1] = 0x010100da is also i5[1].
	 */
	public static final int[] Y7 = { 0x01010000, 0x010100da, 0x7f04045e, 0x7f040461, 0x7f0405b1 };

	public static final int[] Z7 = { 0x010100d4, 0x7f04005a, 0x7f04005b };

	/**
	 * Single id that also opens z1, A1, C1, h2 and c5 and is i2[1].
	 */
	public static final int[] a8 = { 0x010100c4 };

	/**
	 * Three ids, the last two consecutive.
	 */
	public static final int[] b8 = { 0x010100d0, 0x010100f2, 0x010100f3 };
}
