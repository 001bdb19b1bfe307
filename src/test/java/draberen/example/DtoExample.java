/*
 * Maps a DTO name to its class, chooses the Jackson type from the arguments, binds standard input
 * to it, and prints both toString and the JSON written back.
 */
package draberen.example;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import draberen.dtos.query_request.HBaseConfigDTOs.HBaseTableConfig;
import draberen.dtos.query_request.PlanKPIsRequestDTOs.KPIAttributeRequestDTO;
import draberen.dtos.query_request.PlanKPIsRequestDTOs.PlanKPIDashboard;
import draberen.dtos.query_response.PlanKPIsDTOs.KPIAttributeResponseDTO;
import draberen.dtos.query_response.PlanKPIsDTOs.PlanKPIDashboards;
import draberen.dtos.query_response.QueryResponseDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Plays a web service's part: binds the JSON document on standard input to the DTO named by the
 * first argument, then prints the bound object and the JSON written back from it. For
 * QueryResponseDTO a second argument names the item type of a list-valued result.
 */
public final class DtoExample {

    /**
     * Keys are the simple class names typed on the command line, and the usage message lists them.
     */
    private static final Map<String, Class<?>> DTOS = Map.of(
            "HBaseTableConfig", HBaseTableConfig.class,
            "PlanKPIDashboard", PlanKPIDashboard.class,
            "KPIAttributeRequestDTO", KPIAttributeRequestDTO.class,
            "PlanKPIDashboards", PlanKPIDashboards.class,
            "KPIAttributeResponseDTO", KPIAttributeResponseDTO.class,
            "QueryResponseDTO", QueryResponseDTO.class);

    public static void main(String[] args) throws IOException {
        // Typed mode needs exactly two arguments: QueryResponseDTO followed by a known name. For
        // example, "QueryResponseDTO KPIAttributeResponseDTO" builds
        // QueryResponseDTO<List<KPIAttributeResponseDTO>>.
        boolean typedResult = args.length == 2 && args[0].equals("QueryResponseDTO") && DTOS.containsKey(args[1]);
        // Otherwise there must be exactly one argument and it must be a known name; any other
        // input exits with status 2.
        if (!typedResult && (args.length != 1 || !DTOS.containsKey(args[0]))) {
            System.err.println("usage: DtoExample DTO [ITEM_DTO] < file.json, DTO one of " + DTOS.keySet());
            System.exit(2);
        }
        ObjectMapper mapper = new ObjectMapper();
        TypeFactory types = mapper.getTypeFactory();
        JavaType type = typedResult
                ? types.constructParametricType(QueryResponseDTO.class,
                        types.constructCollectionType(List.class, DTOS.get(args[1])))
                : types.constructType(DTOS.get(args[0]));
        try {
            Object dto = mapper.readValue(System.in, type);
            System.out.println(dto);
            System.out.println(mapper.writeValueAsString(dto));
        } catch (JsonProcessingException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
