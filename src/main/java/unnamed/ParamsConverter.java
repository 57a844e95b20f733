package unnamed;

public final class ParamsConverter implements ActionHandler {
    public ParamsConverter() {}

    @Override
    public final Object invoke(Object choiceListEntity) {
        return PreChatFieldMapper.toChoiceListValueChecked((ChoiceListEntity) choiceListEntity);
    }

    public ParamsConverter(int i) {}
}
