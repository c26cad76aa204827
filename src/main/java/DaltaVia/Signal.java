/*
 * Signal holds samples of a function over the x interval from lowerLimit to upperLimit, one array
 * slot per step of resolution, which the constructor fixes at 1. setAt and getAt share one
 * mapping, index = round((x - lowerLimit) / resolution), and quietly ignore x outside the limits.
 * maxValue and minValue track extremes written through setAt and multiply, starting at 0 after
 * clearSignal. The shift and scale methods change the signal in place and return this so calls can
 * be chained, while multiply and sumTerms work term by term on the arrays, and generateNewSignal
 * builds a zeroed signal and fills it by shape.
 */
package DaltaVia;

import java.security.InvalidParameterException;

/**
 *  The Signal class represents a discrete signal.
 *  The data points are stored in an array of
 *  <tt>double</tt>s.  Functions are provided to set
 *  and get signals, and to scale in the x direction,
 *  shift in the x or y direction, and multiply one
 *  signals values by another (term-term).  Other
 *  useful tasks are handled by the methods 
 *  fillRangeLinear, sumTerms, and generateNewSignal.
 */
public class Signal {
    /**
     * Shape codes for generateNewSignal; any other value makes it throw.
     */
    static int ZERO=0;
    static int PULSE=1;
    static int DECAY=2;
    static int SINE=3;
    static int RIGHT_PULSE=4;
    static int SQUARE_WAVE=5;
    static int UNIT_IMPULSE=6;

    private double[] signalData;
    /**
     * Length of signalData, so valid indexes run from 0 to maxIndex-1.
     */
    private int maxIndex;
    /**
     * Running extremes: setAt only widens them, while yScaleBy and yShiftBy apply the same change
     * to them as to the data.
     */
    private double maxValue;
    private double minValue;
    private double lowerLimit;
    private double upperLimit;
    private double range;
    private double resolution;

    public Signal(double lowerLimit, double upperLimit, int maxIndex) {
        // maxIndex is checked before the limits; reversed limits are swapped, so (5, -5) is stored
        // as -5..5 with range 10.
        if(maxIndex>0) {
            this.maxIndex=maxIndex;
            if(lowerLimit<upperLimit) {
                this.lowerLimit=lowerLimit;
                this.upperLimit=upperLimit;
            }
            else if(upperLimit<lowerLimit) {
                this.lowerLimit=upperLimit;
                this.upperLimit=lowerLimit;
            }
            else throw new InvalidParameterException("The upper and lower limits for the signal cannot be equal.");
            range=this.upperLimit-this.lowerLimit;
            resolution=1;
            signalData=new double[maxIndex];
            // Puts the data and both extremes at zero.
            clearSignal();
        }
        else throw new InvalidParameterException("The value for maxIndex must be positive.");
    }

    public Signal(Signal toCopy, double newLowerLimit, double newUpperLimit, int newMaxIndex) {
        this(newLowerLimit, newUpperLimit, newMaxIndex);
        // Centres the old data in a larger array: old length 10, new 14 gives difference 4, so
        // slots 0-1 stay 0, 2-11 take old 0-9, and 12-13 stay 0. If the new array is not larger,
        // no data is copied and it stays all zero; extremes are not copied either.
        int difference=newMaxIndex-toCopy.maxIndex;
        if(difference>0) {
            for(int index=0; index<newMaxIndex; index++) {
                if(index<(difference/2))
                    signalData[index]=0;
                else if(index<(newMaxIndex-(difference/2))) {
                    try {
                        // With an odd difference, such as 5 into 15, the last slot reads past the
                        // old array; the exception is caught and that slot stays 0.
                        signalData[index]=toCopy.signalData[index-(difference/2)];
                    }catch(ArrayIndexOutOfBoundsException e) {/* do nothing */}
                }
                else signalData[index]=0;
            }
        }
        return;
    }

    public static Signal generateNewSignal(double lowerLimit, double upperLimit, int maxIndex, int signalType) {
        Signal toReturn=new Signal(lowerLimit, upperLimit, maxIndex);
        double x;
        double y;
        double resolution=toReturn.getResolution();
        if(signalType==Signal.ZERO) {
            return toReturn;
        }
        else if(signalType==Signal.PULSE) {
            y=2;
            // A height-2 pulse over the middle third: limits -30..30 set x = -10..10, which is 21
            // samples.
            for(x=lowerLimit/3; x<=upperLimit/3; x+=resolution)
                toReturn.setAt(x, y);
            return toReturn;
        }
        else if(signalType==Signal.RIGHT_PULSE) {
            y=2;
            // A height-2 pulse from 0 to a quarter of the upper limit.
            for(x=0; x<=upperLimit/4; x+=resolution)
                toReturn.setAt(x, y);
            return toReturn;
        }
        else if(signalType==Signal.DECAY) {
            x=0;
            while(x<=upperLimit) {
                // 3e^-x from x = 0, so 3 at x = 0 and about 1.10 at x = 1.
                y=3*Math.exp(-x);
                toReturn.setAt(x, y);
                x+=resolution;
            }
            return toReturn;
        }
        else if(signalType==Signal.SINE) {
            // Uses the fixed span -6..6 whatever the limits are; setAt drops any points outside
            // them.
            for(x=-6; x<=6; x+=1) {
                y=3*Math.sin(0.5*x);
                toReturn.setAt(x, y);
            }
            return toReturn;
        }
        else if(signalType==Signal.SQUARE_WAVE) {
            y=2;
            // +2 on the first third past 0, then -2 on the second; when upperLimit/3 is a whole
            // number, that point is written twice and ends at -2.
            for(x=0; x<=upperLimit/3; x+=resolution)
                toReturn.setAt(x, y);
            for(x=upperLimit/3; x<=(2*upperLimit)/3; x+=resolution)
                toReturn.setAt(x, -y);
            return toReturn;
        }
        else if(signalType==Signal.UNIT_IMPULSE) {
            // Sets only x = 0, and only if 0 lies inside the limits.
            toReturn.setAt(0, 1);
            return toReturn;
        }
        else throw new InvalidParameterException(signalType+" is not a legal signal type.");
    }

    public void clearSignal() {
        for (int index=0; index<maxIndex; index++)
            signalData[index]=0;
        maxValue=0;
        minValue=0;
    }

    public void setAt(double x, double y) {
        // Out-of-range x returns before the extremes are touched.
        if (x<lowerLimit || x>upperLimit) {
            return;
        }
        if (y>maxValue) {
            maxValue=y;
        }
        if (y<minValue) {
            minValue=y;
        }
        // Example: lowerLimit -10 and x = 3.4 give 13.4, which rounds to index 13.
        int index = (int)Math.round((x-lowerLimit)/resolution);
        // Drops the top edge when the slot count equals the range: for -10..10 with maxIndex 20, x
        // = 10 maps to index 20.
        if (index>= 0 && index<maxIndex) {
            signalData[index] = y;
        }
    }

    public double getResolution() {
        return resolution;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public double getRange() {
        return range;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getXMin() {
        return lowerLimit;
    }

    public double getXMax() {
        return upperLimit;
    }

    public double getAt(double x) {
        double toReturn=0.0;
        if(x<lowerLimit || x>upperLimit)
            return toReturn;
        int index=(int)Math.round((x-lowerLimit)/resolution);
        if(index>=0 && index<maxIndex)
            toReturn=signalData[index];
        return toReturn;
    }

    public double[] getDataArrayCopy() {
        // A separate array, so changes made by the caller do not reach this signal.
        return signalData.clone();
    }

    protected void setDataArrayPointer(double[] newData) {
        // Keeps the given array itself and leaves the extremes as they were.
        signalData=newData;
    }

    public Signal yScaleBy(double factor) {
        for(int index=0; index<maxIndex; index++)
            signalData[index]*=factor;
        maxValue*=factor;
        minValue*=factor;
        return this;
    }

    public Signal xScaleBy(double factor) {
        double x=lowerLimit;
        // Writes into a new array, so the reads of the old values are not disturbed mid-loop.
        double[] newSignal=new double[maxIndex];
        for(int index=0; index<maxIndex; index++) {
            // The slot at x takes the old value at x*factor, so factor 2 puts old x = 6 at x = 3;
            // reads outside the limits give 0.
            newSignal[index]=getAt(x*factor);
            x+=resolution;
        }
        signalData=newSignal;
        return this;
    }

    public Signal xShiftBy(double shift) {
        double x=lowerLimit;
        double[] newSignal=new double[maxIndex];
        for(int index=0; index<maxIndex; index++) {
            // The slot at x takes the old value at x-shift, so shift 2 moves old x = 3 to x = 5
            // and fills the vacated end with 0.
            newSignal[index]=getAt(x-shift);
            x+=resolution;
        }
        signalData=newSignal;
        return this;
    }

    public Signal yShiftBy(double offset) {
        for(int index=0; index<maxIndex; index++)
            signalData[index]+=offset;
        maxValue+=offset;
        minValue+=offset;
        return this;
    }

    public static Signal multiply(Signal signal1, Signal signal2) {
        // Both the length and the limits must match before any product is taken.
        if(signal1.maxIndex!=signal2.maxIndex)
            throw new InvalidParameterException("Signals must have the same amount of data in order to multiply.\n"
                                                +"signal1 has length "+signal1.maxIndex+" and signal2 has length "
                                                +signal2.maxIndex);
        else if(signal1.lowerLimit!=signal2.lowerLimit || signal1.upperLimit!=signal2.upperLimit) {
            throw new InvalidParameterException("Signals must have the same x-range in order to multiply."
                                                +"\nSignal:\tlowerLimit\tupperLimit\n"+"signal1\t"+
                                                signal1.lowerLimit+"\t\t"+signal1.upperLimit+"\n"
                                                +"signal2\t"+signal2.lowerLimit+"\t\t"+signal2.upperLimit);
        }
        else {
            Signal toReturn=new Signal(signal1.lowerLimit, signal1.upperLimit, signal1.maxIndex);
            double y;
            for(int index=0; index<signal1.maxIndex; index++) {
                y=signal1.signalData[index]*signal2.signalData[index];
                if(y>toReturn.maxValue)
                    toReturn.maxValue=y;
                if(y<toReturn.minValue)
                    toReturn.minValue=y;
                toReturn.signalData[index]=y;
            }
            return toReturn;
        }
    }

    public static double sumTerms(Signal signal) {
        double toReturn=0;
        // Counts every slot; the constructor guarantees at least one.
        for(int index=0; index<signal.maxIndex; index++) {
            toReturn+=signal.signalData[index];
        }
        return toReturn;
    }

    /**
     *  fillRangeLinear fills the previously declared range of the array
     *  with a straight line contained between (x1,y1) and (x2,y2).
     *  x2 may be less than or greater than x1.
     *
     *@param x1 one x value
     *@param x2 the other x value
     *@param y1 the y value corresponding to x1
     *@param y2 the y value corresponding to x2
     */
    public void fillRangeLinear(double x1, double x2, double y1, double y2) {
        double slope;
        double currentX;
        double currentY;
        // Swaps the points so the loop always runs upward in x.
        if(x1>x2) {
            double temp=x1;
            x1=x2;
            x2=temp;
            temp=y1;
            y1=y2;
            y2=temp;
        }
        // Example: (0, 4, 0, 8) gives slope 2 and sets y = 0, 2, 4, 6, 8 at x = 0 to 4.
        slope=(y2-y1)/(x2-x1);
        // Steps from x1 by resolution, so when x2 - x1 is not a whole number the last point falls
        // short of x2.
        for(currentX=x1; currentX<=x2; currentX+=resolution) {
            currentY=slope*(currentX-x1)+y1;
            setAt(currentX, currentY);
        }
    }
}
