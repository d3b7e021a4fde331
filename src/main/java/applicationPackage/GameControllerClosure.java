/*
 * Declares an empty package-private class with no members.
 */
package applicationPackage;

class GameControllerClosure {}
