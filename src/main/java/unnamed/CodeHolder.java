/*
 * Mutable holder for one int, set by constructor or field and read through getValue.
 */
package unnamed;

public class CodeHolder implements yc0 {

	@et2
	public int value;
	
	public int getValue() {
		return this.value;
	}
	
	public CodeHolder() {
		
	}
	
	public CodeHolder(int value) {
		this.value = value;
	}
}
