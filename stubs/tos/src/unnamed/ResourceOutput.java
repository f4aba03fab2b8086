// Stand-in for the TOS SDK's head-object output (the app's TOS path never asks for it).
package unnamed;

public class ResourceOutput {
}
