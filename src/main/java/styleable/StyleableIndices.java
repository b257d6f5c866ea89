/*
 * Holds attribute-id arrays, each paired with int constants that give positions within that array.
 * A constant is only meaningful against its own array and must stay below that array's length.
 */
package styleable;

public abstract class StyleableIndices {

    public static final int buttonIndexN=0;
    public static final int buttonIndexO=1;
    public static final int buttonIndexP=2;
    public static final int buttonIndexQ=3;
    
    public static final int [] buttonAttrs = {16842755, 16843245, 2130968643, 2130969678};
    
    /**
     * The chip constants start at 1, so no constant names slot 0 of chipAttrs.
     */
    public static final int chipIndexS=1;
    public static final int chipIndexT=2;
    public static final int chipIndexU=3;
    
    public static final int [] chipAttrs = {16844014, 2130968578, 2130969594, 2130970111};
    
    public static final int fontIndexW=0;
    
    public static final int [] fontAttrs = {2130969880};
    
    /**
     * toolbarIndexA and toolbarIndexD are both 2, so they read the same slot. toolbarIndexL, at
     * 10, is the last slot of the 11-entry toolbarAttrs.
     */
    public static final int toolbarIndexA=2;
    public static final int toolbarIndexB=0;
    public static final int toolbarIndexC=1;
    public static final int toolbarIndexD=2;
    public static final int toolbarIndexE=3;
    public static final int toolbarIndexF=4;
    public static final int toolbarIndexG=5;
    public static final int toolbarIndexH=6;
    public static final int toolbarIndexI=7;
    public static final int toolbarIndexJ=8;
    public static final int toolbarIndexK=9;
    public static final int toolbarIndexL=10;
    
    public static final int [] toolbarAttrs = {16842960, 2130968982, 2130969046, 2130969059, 2130969401, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969777};
    
    public static final int viewIndexY=0;
    public static final int viewIndexZ=1;
    
    /**
     * viewAttrs has three entries, but only slots 0 and 1 have constants.
     */
    public static final int [] viewAttrs = {16842753, 16842960, 2130969793};

}
