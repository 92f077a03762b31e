package com.niit.framework.configuration;

/**
 * handles the various exceptions that can occur within the framework
 * 
 *
 */
public class FrameworkException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null when the exception is built from a throwable alone.
	 */
	private String exception;
	
	public FrameworkException() {
		
		super();
	}
	
	/**
	 * @param exception
	 *            The type of RuntimeException being thrown
	 */
	public FrameworkException(String exception) {
		
		super(exception);
		// Holds the same text as the message so getException can return it; the setter can later
		// make the two differ.
		this.exception = exception;
	}
	
	/**
	 * @param throwable
	 *            the original throwable that is being handled
	 */
	public FrameworkException(Throwable throwable) {
		
		// The message comes from the cause's toString, but the exception field stays null.
		super(throwable);
	}
	
	/**
	 * @param exception
	 *            the type of RuntimeException being thrown
	 * @param throwable
	 *            the original throwable that is being handle
	 */
	public FrameworkException(String exception, Throwable throwable) {
		
		super(exception, throwable);
		this.exception = exception;
	}
	
	/**
	 * @return The type of RuntimeException being thrown
	 */
	public String getException() {
		
		return exception;
	}
	
	/**
	 * @param exception
	 *            The type of RuntimeException being thrown
	 */
	public void setException(String exception) {
		
		this.exception = exception;
	}
}
