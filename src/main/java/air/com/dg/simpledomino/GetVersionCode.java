/*
 * Prints a fixed version string to standard output and exits.
 */
package air.com.dg.simpledomino;

public class GetVersionCode {

	public static void main(String[] args) {		
		System.out.println("5.56");
	}
}
