package com.garlevel.miniframework;

/**
 * <P>
 * Base class for controls that hold child controls and can be scrolled
 */
public abstract class Container extends Control {

	/**
	 * The type is passed unchanged to the Control constructor.
	 */
	public Container(int containerType) {
		super(containerType);
	}

	public abstract void removeChildren(Control toBeRemoved);

	public abstract int getSize();

	public abstract Control getChild(int position);
	
	public abstract void stretchDimentions();
	
	/**
	 * 
	 * @return the scrolled Y dimension of the container
	 */
	public abstract int getScrolledY();
	
	/**
	 * 
	 * @return the scrolled X dimension of the container
	 */
	public abstract int getScrolledX();



}
