package applicationPackage;

/**
Holds the single shared EnviromentGenerator instance.
*/
class EnviromentGeneratorHolder 
{
	private static final EnviromentGenerator INSTANCE = new EnviromentGenerator();
	private EnviromentGeneratorHolder() {}
	static EnviromentGenerator getInstance() 
	{
		return INSTANCE;
	}
}
