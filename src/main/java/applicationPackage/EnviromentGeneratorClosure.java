package applicationPackage;

/**
Empty marker type without members.
*/
class EnviromentGeneratorClosure {}
